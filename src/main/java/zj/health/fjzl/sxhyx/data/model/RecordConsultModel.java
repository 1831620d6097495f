/*
 * Models a three-level result: an outer code and message, then a params object with its own
 * ret_code, then under it a list of AttlistBean entries. Each level is a plain bean whose getters
 * return exactly what its setters stored, with no checks or copying. A reader must walk
 * getReturn_params() and then getAttlist(), guarding both, since each stays null until set.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

public class RecordConsultModel {

    /**
     * Both return_code and the nested ret_code are ints that read 0 when never set, so an unset
     * code cannot be told apart from a stored 0.
     */
    private int return_code;
    private String return_msg;
    private ReturnParamsBean return_params;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public ReturnParamsBean getReturn_params() {
        return return_params;
    }

    public void setReturn_params(ReturnParamsBean return_params) {
        this.return_params = return_params;
    }

    public static class ReturnParamsBean {
        private int ret_code;
        /**
         * Returned as the same list object that was set, not a copy.
         */
        private List<AttlistBean> attlist;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public List<AttlistBean> getAttlist() {
            return attlist;
        }

        public void setAttlist(List<AttlistBean> attlist) {
            this.attlist = attlist;
        }

        /**
         * Every field is independent: thumburl and rawurl are stored separately, and nothing
         * derives either one from the other or from mh_filepath.
         */
        public static class AttlistBean {
            private String mh_name;
            /**
             * mh_id is the only numeric field of the entry and defaults to 0; all other fields
             * default to null.
             */
            private int mh_id;
            private String mh_type;
            private String mh_filepath;
            private String rawurl;
            private String thumburl;
            private String mh_url;
            private String type;

            public String getMh_name() {
                return mh_name;
            }

            public void setMh_name(String mh_name) {
                this.mh_name = mh_name;
            }

            public int getMh_id() {
                return mh_id;
            }

            public void setMh_id(int mh_id) {
                this.mh_id = mh_id;
            }

            public String getMh_type() {
                return mh_type;
            }

            public void setMh_type(String mh_type) {
                this.mh_type = mh_type;
            }

            public String getMh_filepath() {
                return mh_filepath;
            }

            public void setMh_filepath(String mh_filepath) {
                this.mh_filepath = mh_filepath;
            }

            public String getRawurl() {
                return rawurl;
            }

            public void setRawurl(String rawurl) {
                this.rawurl = rawurl;
            }

            public String getThumburl() {
                return thumburl;
            }

            public void setThumburl(String thumburl) {
                this.thumburl = thumburl;
            }

            public String getMh_url() {
                return mh_url;
            }

            public void setMh_url(String mh_url) {
                this.mh_url = mh_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
