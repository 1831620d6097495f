/*
 * Holds the department list of one hospital in a transfer reply; the result code and messages come
 * from TransBaseModel, and the setter keeps the caller's list instance.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Departments of one target hospital. list is null when the reply does not carry it.
 */
public class TransDepartmentModel extends TransBaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One department.
     */
    public static class ListBean {

        /**
         * A primitive int, so an entry missing its id reads as 0 rather than failing.
         */
        private int department_id;
        private String department_name;

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }
    }
}
