/*
 * Login reply as Gson fills it by field name; there are no setters, so values come only from
 * parsing.
 */
package zj.health.fjzl.pt.global.data.model;

/**
 * 登录接口的返回：ret_code 为 0 时 ret_data 是登录用户的资料
 */
public class LoginModel {

    /**
     * An int, so a reply without ret_code reads as 0, the success value.
     */
    private int ret_code;
    private String ret_info;
    /**
     * Null when the reply carries no ret_data, so check it before reading the profile.
     */
    private RetDataBean ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_info() {
        return ret_info;
    }

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private String token;
        /**
         * Numeric ids read as 0 when their key is missing, while the string fields read as null.
         */
        private int doctorId;
        private String photoPath;
        private String userName;
        private String phone;
        private int unitId;
        private String unitName;
        private int sectionId;
        private String sectionName;
        /**
         * Keeps the snake_case JSON key because Gson matches field names exactly.
         */
        private String union_id;

        public String getToken() {
            return token;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getUnion_id() {
            return union_id;
        }
    }
}
