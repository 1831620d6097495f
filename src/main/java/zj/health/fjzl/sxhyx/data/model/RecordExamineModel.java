/*
 * Wraps one lab-report reply in the same three levels as the other record models: return_code and
 * return_data outside, ret_code, ret_info and ret_data inside, and ret_data holding the list of
 * reports. Each report carries its number, its name and a list of result lines. The outer classes
 * are plain beans, while the two innermost ones implement Serializable; as static nested classes
 * they do not need their enclosing classes to be serializable. References at each level are null
 * until set.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * The lab test reports of one clinic visit. Same shape as RecordInspectionModel: return_code
 * outside, ret_code / ret_info / ret_data inside.
 */
public class RecordExamineModel {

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
             * Passed whole to RecordExamineActivity in an Intent, so it and DetailModel are
             * Serializable.
             */
            public static class ListBean implements Serializable {

                /**
                 * Text rather than a number, so leading zeros or letters in the report number are
                 * kept as received.
                 */
                private String assay_no;
                private String assay_name;
                /**
                 * Serializing a report writes this list object as well, so the list's runtime
                 * class, like DetailModel, has to be serializable or serialization fails with a
                 * NotSerializableException; a null list is written as null.
                 */
                private List<DetailModel> details;

                public String getAssay_no() {
                    return assay_no;
                }

                public void setAssay_no(String assay_no) {
                    this.assay_no = assay_no;
                }

                public String getAssay_name() {
                    return assay_name;
                }

                public void setAssay_name(String assay_name) {
                    this.assay_name = assay_name;
                }

                public List<DetailModel> getDetails() {
                    return details;
                }

                public void setDetails(List<DetailModel> details) {
                    this.details = details;
                }

                /**
                 * One result line. status is compared, spaces removed, with 偏低, 偏高, - and +, and
                 * must not be null.
                 */
                public static class DetailModel implements Serializable {

                    private String index_name;
                    private String note;
                    /**
                     * Kept as text, so a numeric result and its unit are never parsed or converted
                     * here.
                     */
                    private String result;
                    private String unit;
                    /**
                     * Since spaces are stripped before the comparison, a value such as " + " still
                     * matches "+".
                     */
                    private String status;

                    public String getIndex_name() {
                        return index_name;
                    }

                    public void setIndex_name(String index_name) {
                        this.index_name = index_name;
                    }

                    public String getNote() {
                        return note;
                    }

                    public void setNote(String note) {
                        this.note = note;
                    }

                    public String getResult() {
                        return result;
                    }

                    public void setResult(String result) {
                        this.result = result;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
