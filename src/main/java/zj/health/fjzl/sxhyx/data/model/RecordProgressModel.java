/*
 * Wraps one progress-note reply in the same three levels as the other record models: return_code
 * and return_data outside, ret_code, ret_info and ret_data inside, and ret_data holding the list
 * of notes. Each note carries a title, two time strings and the body. Every reference at each
 * level is null until its setter runs, so a reader has to null-check return_data, ret_data and the
 * list in that order; setters keep the objects they are given.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * The progress notes of one clinic visit. Same shape as RecordInspectionModel: return_code outside,
 * ret_code / ret_info / ret_data inside.
 */
public class RecordProgressModel {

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
             * update_time is shown split at its spaces and must not be null. course_content is the
             * note's body, shown as a web page.
             */
            public static class ListBean {

                /**
                 * Plain text title, null when the reply leaves it out.
                 */
                private String course_name;
                private String update_time;
                /**
                 * Carried beside update_time but not covered by the rule above; nothing here
                 * relates or orders the two times.
                 */
                private String create_time;
                /**
                 * Raw text handed on as received; this class neither escapes nor trims it.
                 */
                private String course_content;

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getCourse_content() {
                    return course_content;
                }

                public void setCourse_content(String course_content) {
                    this.course_content = course_content;
                }
            }
        }
    }
}
