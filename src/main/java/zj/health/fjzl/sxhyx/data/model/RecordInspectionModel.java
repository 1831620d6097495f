/*
 * Represents a paged list of inspection records nested four levels deep. RecordInspectionModel
 * holds a return code and a ReturnDataBean; that holds status fields and a RetDataBean; and that
 * holds page counts and the list of ListBean records. Every class is a mutable bean whose getters
 * return exactly what its setters stored, with no validation, parsing or copying. Reaching a
 * record means calling getReturn_data(), getRet_data(), getList() and then get(i) in that order,
 * and each of the first three can return null when its field was never set.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

public class RecordInspectionModel {

    /**
     * Defaults to 0 when unset, as every int field in these classes does.
     */
    private int return_code;
    /**
     * Trace of an empty instance: getReturn_code() gives 0 and getReturn_data() gives null, so
     * getReturn_data().getRet_data() throws NullPointerException unless the null is checked first.
     */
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

    public static class ReturnDataBean {
        /**
         * A second status code inside the data, separate from the outer return_code; the two are
         * stored independently and nothing keeps them equal.
         */
        private int ret_code;
        private String ret_info;
        private RetDataBean ret_data;
        /**
         * Kept as text. String order matches time order only if every value shares one fixed-width
         * format, so sorting or comparing by this time should parse it first.
         */
        private String data_update_time;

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

        public String getData_update_time() {
            return data_update_time;
        }

        public void setData_update_time(String data_update_time) {
            this.data_update_time = data_update_time;
        }

        public static class RetDataBean {
            /**
             * page_count and total_count are set independently. Nothing here derives one from the
             * other or checks either against list.size(), so a list of 10 entries can sit beside a
             * total_count of 200 with no error.
             */
            private int page_count;
            private int total_count;
            /**
             * getList returns the stored list itself, so sorting it or removing from it changes
             * this object.
             */
            private List<ListBean> list;

            public int getPage_count() {
                return page_count;
            }

            public void setPage_count(int page_count) {
                this.page_count = page_count;
            }

            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One inspection record. Its identifiers mix types: id, hospital_id and
             * ucmed_clinic_id are ints, while visit_id, check_no and acc_no are strings, so
             * lookups must use the matching type.
             */
            public static class ListBean {
                private int id;
                /**
                 * OrgCode is the only capitalised field name here, yet its accessors are
                 * getOrgCode and setOrgCode, so the field name cannot be read off the accessor
                 * names alone.
                 */
                private String OrgCode;
                /**
                 * An int here, whereas TransDetailModelTrans.ModelBean keeps a field of the same
                 * name as a String, so moving a value between them needs Integer.parseInt or
                 * String.valueOf.
                 */
                private int ucmed_clinic_id;
                private int hospital_id;
                private String visit_id;
                private String check_no;
                private String check_name;
                /**
                 * The time fields, from check_time through update_time, are strings stored as
                 * received. No code here parses them or checks that, for instance, audit_time
                 * comes after check_time.
                 */
                private String check_time;
                private String check_doctor;
                private String send_time;
                private String send_doctor;
                private String audit_time;
                private String audit_doctor;
                /**
                 * check_result and check_conclusion are separate free-text fields; neither is
                 * derived from the other.
                 */
                private String check_result;
                private String check_conclusion;
                private String create_time;
                private String update_time;
                private String acc_no;
                /**
                 * upload_model and task_state are ints with no range check, so any value is
                 * accepted, including 0 from a field that was never set.
                 */
                private int upload_model;
                private int task_state;
                private String modality;
                /**
                 * Null until set, so callers that open this URL must handle null.
                 */
                private String pacs_url;

                public String getPacs_url() {
                    return pacs_url;
                }

                public void setPacs_url(String pacs_url) {
                    this.pacs_url = pacs_url;
                }

                public String getOrgCode() {
                    return OrgCode;
                }

                public void setOrgCode(String OrgCode) {
                    this.OrgCode = OrgCode;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUcmed_clinic_id() {
                    return ucmed_clinic_id;
                }

                public void setUcmed_clinic_id(int ucmed_clinic_id) {
                    this.ucmed_clinic_id = ucmed_clinic_id;
                }

                public int getHospital_id() {
                    return hospital_id;
                }

                public void setHospital_id(int hospital_id) {
                    this.hospital_id = hospital_id;
                }

                public String getVisit_id() {
                    return visit_id;
                }

                public void setVisit_id(String visit_id) {
                    this.visit_id = visit_id;
                }

                public String getCheck_no() {
                    return check_no;
                }

                public void setCheck_no(String check_no) {
                    this.check_no = check_no;
                }

                public String getCheck_name() {
                    return check_name;
                }

                public void setCheck_name(String check_name) {
                    this.check_name = check_name;
                }

                public String getCheck_time() {
                    return check_time;
                }

                public void setCheck_time(String check_time) {
                    this.check_time = check_time;
                }

                public String getCheck_doctor() {
                    return check_doctor;
                }

                public void setCheck_doctor(String check_doctor) {
                    this.check_doctor = check_doctor;
                }

                public String getSend_time() {
                    return send_time;
                }

                public void setSend_time(String send_time) {
                    this.send_time = send_time;
                }

                public String getSend_doctor() {
                    return send_doctor;
                }

                public void setSend_doctor(String send_doctor) {
                    this.send_doctor = send_doctor;
                }

                public String getAudit_time() {
                    return audit_time;
                }

                public void setAudit_time(String audit_time) {
                    this.audit_time = audit_time;
                }

                public String getAudit_doctor() {
                    return audit_doctor;
                }

                public void setAudit_doctor(String audit_doctor) {
                    this.audit_doctor = audit_doctor;
                }

                public String getCheck_result() {
                    return check_result;
                }

                public void setCheck_result(String check_result) {
                    this.check_result = check_result;
                }

                public String getCheck_conclusion() {
                    return check_conclusion;
                }

                public void setCheck_conclusion(String check_conclusion) {
                    this.check_conclusion = check_conclusion;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public String getAcc_no() {
                    return acc_no;
                }

                public void setAcc_no(String acc_no) {
                    this.acc_no = acc_no;
                }

                public int getUpload_model() {
                    return upload_model;
                }

                public void setUpload_model(int upload_model) {
                    this.upload_model = upload_model;
                }

                public int getTask_state() {
                    return task_state;
                }

                public void setTask_state(int task_state) {
                    this.task_state = task_state;
                }

                public String getModality() {
                    return modality;
                }

                public void setModality(String modality) {
                    this.modality = modality;
                }
            }
        }
    }
}
