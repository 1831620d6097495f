/*
 * Holds one page of outgoing transfers: the page count, the receiving hospitals for the filter and
 * the case rows, with result code and messages inherited from TransBaseModel. The layout mirrors
 * TransInModelTrans except that each row names the receiving hospital, and the same status strings
 * carry other meanings there, so status handling written for one list does not fit the other.
 * Setters keep the caller's list instances and nothing here checks codes.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * One page of outgoing transfer cases, with the total page count and the receiving
 * hospitals offered as a filter. The lists are null when the reply does not carry them.
 */
public class TransOutModelTrans extends TransBaseModel {

    /**
     * A primitive int, so it reads 0 when never set, which looks the same as a reply reporting
     * zero pages.
     */
    private int page_count;
    private List<HosListBean> hosList;
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<HosListBean> getHosList() {
        return hosList;
    }

    public void setHosList(List<HosListBean> hosList) {
        this.hosList = hosList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A receiving hospital offered in the filter dialog.
     */
    public static class HosListBean {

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
     * One outgoing case. status is a string code: "1" sent, "2" accepted, "3" refused.
     */
    public static class ListBean {

        /**
         * Also 0 when never set; as an int it cannot be null.
         */
        private int id;
        private String name;
        /**
         * Compared as text, such as "2".equals(status); a missing status is null and matches none
         * of the codes above.
         */
        private String status;
        /**
         * Names the receiving side, where the incoming model keeps hospital_out.
         */
        private String hospital_in;
        private String department_in;
        private String department_out;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHospital_in() {
            return hospital_in;
        }

        public void setHospital_in(String hospital_in) {
            this.hospital_in = hospital_in;
        }

        public String getDepartment_in() {
            return department_in;
        }

        public void setDepartment_in(String department_in) {
            this.department_in = department_in;
        }

        public String getDepartment_out() {
            return department_out;
        }

        public void setDepartment_out(String department_out) {
            this.department_out = department_out;
        }
    }
}
