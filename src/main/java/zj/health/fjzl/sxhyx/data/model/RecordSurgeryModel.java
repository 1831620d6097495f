/*
 * Wraps one surgery reply in the same three levels as the other record models: return_code and
 * return_data outside, ret_code, ret_info and ret_data inside, and ret_data holding the list of
 * operations. Each operation carries its name, its diagnosis and an update time, all as strings.
 * References at every level are null until set, so a reader checks return_data, ret_data and the
 * list in that order before touching an entry; no method here checks a code or copies a list.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * The surgery records of one clinic visit. Same shape as RecordInspectionModel: return_code
 * outside, ret_code / ret_info / ret_data inside.
 */
public class RecordSurgeryModel {

    /**
     * A primitive int, so an outer code the reply leaves out reads as 0, the same as an explicit
     * 0.
     */
    private int return_code;
    private ReturnDataBean return_data;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public ReturnDataBean getReturn_data() {
        return return_data;
    }

    public void setReturn_data(ReturnDataBean return_data) {
        this.return_data = return_data;
    }

    /**
     * The inner status: ret_code must be 0 as well as the outer return_code.
     */
    public static class ReturnDataBean {

        /**
         * Same rule as the outer code: left unset it reads 0.
         */
        private int ret_code;
        private String ret_info;
        private RetDataBean ret_data;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getRet_info() {
            return ret_info;
        }

        public void setRet_info(String ret_info) {
            this.ret_info = ret_info;
        }

        public RetDataBean getRet_data() {
            return ret_data;
        }

        public void setRet_data(RetDataBean ret_data) {
            this.ret_data = ret_data;
        }

        public static class RetDataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * update_time is shown split at its spaces and must not be null.
             */
            public static class ListBean {

                private String operation_name;
                /**
                 * Free text held as received; unlike update_time it carries no rule against null.
                 */
                private String operation_diagnosis;
                private String update_time;

                public String getOperation_name() {
                    return operation_name;
                }

                public void setOperation_name(String operation_name) {
                    this.operation_name = operation_name;
                }

                public String getOperation_diagnosis() {
                    return operation_diagnosis;
                }

                public void setOperation_diagnosis(String operation_diagnosis) {
                    this.operation_diagnosis = operation_diagnosis;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }
            }
        }
    }
}
