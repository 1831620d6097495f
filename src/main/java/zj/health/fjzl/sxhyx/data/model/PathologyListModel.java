/*
 * Holds one reply of the pathology case list: the page count, the hospital choices for the filter
 * and the case rows, each behind a getter and setter with no logic between. The setters store the
 * caller's list instance as is and the getters return that same instance, so later changes to it
 * show through. Nothing here checks codes or sorts rows, and the two nested beans are read
 * straight off the lists.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * One page of pathology cases, with the total page count and the hospitals offered as a
 * filter. The lists are null when the reply does not carry them.
 */
public class PathologyListModel extends PathologyBaseModel {

    /**
     * A primitive int, so it reads 0 when never set, which cannot be told apart from a reply that
     * really reports zero pages.
     */
    private int page_count;
    private List<ListHospitalBean> list_hospital;
    private List<ListCaseBean> list_case;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ListHospitalBean> getList_hospital() {
        return list_hospital;
    }

    public void setList_hospital(List<ListHospitalBean> list_hospital) {
        this.list_hospital = list_hospital;
    }

    public List<ListCaseBean> getList_case() {
        return list_case;
    }

    public void setList_case(List<ListCaseBean> list_case) {
        this.list_case = list_case;
    }

    /**
     * A hospital offered in the filter dialog.
     */
    public static class ListHospitalBean {

        /**
         * Also 0 when never set, so a hospital entry missing its id looks the same as one whose id
         * is 0.
         */
        private int hospital_id;
        private String hospital_name;

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }
    }

    /**
     * One case row. case_status is a numeric code: 2 not approved, 3 awaiting diagnosis,
     * 4 returned, 5 diagnosed.
     */
    public static class ListCaseBean {

        private int case_id;
        private String name;
        /**
         * Reads as 0 when the row never sets it, and 0 is none of the codes listed above.
         */
        private int case_status;
        private String hospital_name;
        /**
         * Held as the reply's raw text; no date parsing or formatting happens in this class.
         */
        private String time;

        public int getCase_id() {
            return case_id;
        }

        public void setCase_id(int case_id) {
            this.case_id = case_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCase_status() {
            return case_status;
        }

        public void setCase_status(int case_status) {
            this.case_status = case_status;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
