/*
 * Models a paged list response: the same return_code/return_msg envelope as the detail model, with
 * a payload holding page_count, total_count, ret_code and a list of summary records. Each summary
 * record repeats a subset of the detail record's fields under the same names and types, but as its
 * own class, so no conversion or shared supertype joins the two. None of these classes implements
 * Serializable, and all accessors store and return values as given.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * return_code and the payload's ret_code are separate ints with no link between them here. Unset,
 * both read 0.
 */
public class ConsultGetPatientListModel {

    private int return_code;
    private String return_msg;
    /**
     * Null until set, so callers need a null check before getList().
     */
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

    /**
     * page_count and total_count are plain ints set independently of list, so nothing checks that
     * list.size() agrees with either. For example, a list of 10 entries with total_count 37 is
     * stored as is. Counts never set read 0.
     */
    public static class ReturnParamsBean {

        private int page_count;
        private int total_count;
        private int ret_code;
        /**
         * Stored and returned by reference, and null until set rather than empty, so check for
         * null before iterating.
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

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has every field of the detail model's ListBean, with the same type, except report,
         * s_case_url, s_zyh, s_condition, apply_phone, ucmed_clinic_id, summary_report and doctor,
         * so those values are absent from a list entry. Unlike that class, it is not Serializable.
         */
        public static class ListBean {

            private String ac_id;
            private String disp_id;
            private int de_id;
            private int h_id;
            private int so_id;
            private int a_hid;
            private int a_soid;
            private int a_deid;
            private int ri_id;
            private String ar_id;
            private int ac_status;
            private int ac_consult_type;
            private String s_name;
            private String s_sex;
            private String a_AllHosName;
            private String a_ShortHosName;
            private String a_SectionName;
            private String a_Name;
            /**
             * The capitalized fields get JavaBeans property names that differ from the fields.
             * getAllHosName gives allHosName, while getA_AllHosName gives a_AllHosName, which
             * matches its field. Keep field and accessor spellings together when renaming.
             */
            private String AllHosName;
            private String ShortHosName;
            private String SectionName;
            private String Name;
            /**
             * These are int values, not booleans. 0 is both the default and a settable value, and
             * any other int is accepted.
             */
            private int ac_istest;
            private int ac_iscompdiag;
            private int ac_isshow;
            /**
             * The time fields are raw strings with no parsing or format check.
             */
            private String ai_time;
            private String ac_time;
            private String s_initial_diagnose;
            private String ar_endtime;
            private int s_id;
            /**
             * Age is a String here, as in the detail record, so numeric use needs parsing by the
             * caller.
             */
            private String s_age;
            private String ac_purpose;
            /**
             * status and ac_status are separate ints, and status_text is not derived from status.
             * Each setter updates only its own field, so a caller changing a number must set the
             * matching text itself.
             */
            private int status;
            private String status_text;
            private String ac_consult_type_text;

            public String getAc_id() {
                return ac_id;
            }

            public void setAc_id(String ac_id) {
                this.ac_id = ac_id;
            }

            public String getDisp_id() {
                return disp_id;
            }

            public void setDisp_id(String disp_id) {
                this.disp_id = disp_id;
            }

            public int getDe_id() {
                return de_id;
            }

            public void setDe_id(int de_id) {
                this.de_id = de_id;
            }

            public int getH_id() {
                return h_id;
            }

            public void setH_id(int h_id) {
                this.h_id = h_id;
            }

            public int getSo_id() {
                return so_id;
            }

            public void setSo_id(int so_id) {
                this.so_id = so_id;
            }

            public int getA_hid() {
                return a_hid;
            }

            public void setA_hid(int a_hid) {
                this.a_hid = a_hid;
            }

            public int getA_soid() {
                return a_soid;
            }

            public void setA_soid(int a_soid) {
                this.a_soid = a_soid;
            }

            public int getA_deid() {
                return a_deid;
            }

            public void setA_deid(int a_deid) {
                this.a_deid = a_deid;
            }

            public int getRi_id() {
                return ri_id;
            }

            public void setRi_id(int ri_id) {
                this.ri_id = ri_id;
            }

            public String getAr_id() {
                return ar_id;
            }

            public void setAr_id(String ar_id) {
                this.ar_id = ar_id;
            }

            public int getAc_status() {
                return ac_status;
            }

            public void setAc_status(int ac_status) {
                this.ac_status = ac_status;
            }

            public int getAc_consult_type() {
                return ac_consult_type;
            }

            public void setAc_consult_type(int ac_consult_type) {
                this.ac_consult_type = ac_consult_type;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public String getS_sex() {
                return s_sex;
            }

            public void setS_sex(String s_sex) {
                this.s_sex = s_sex;
            }

            public String getA_AllHosName() {
                return a_AllHosName;
            }

            public void setA_AllHosName(String a_AllHosName) {
                this.a_AllHosName = a_AllHosName;
            }

            public String getA_ShortHosName() {
                return a_ShortHosName;
            }

            public void setA_ShortHosName(String a_ShortHosName) {
                this.a_ShortHosName = a_ShortHosName;
            }

            public String getA_SectionName() {
                return a_SectionName;
            }

            public void setA_SectionName(String a_SectionName) {
                this.a_SectionName = a_SectionName;
            }

            public String getA_Name() {
                return a_Name;
            }

            public void setA_Name(String a_Name) {
                this.a_Name = a_Name;
            }

            public String getAllHosName() {
                return AllHosName;
            }

            public void setAllHosName(String AllHosName) {
                this.AllHosName = AllHosName;
            }

            public String getShortHosName() {
                return ShortHosName;
            }

            public void setShortHosName(String ShortHosName) {
                this.ShortHosName = ShortHosName;
            }

            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String SectionName) {
                this.SectionName = SectionName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getAc_istest() {
                return ac_istest;
            }

            public void setAc_istest(int ac_istest) {
                this.ac_istest = ac_istest;
            }

            public int getAc_iscompdiag() {
                return ac_iscompdiag;
            }

            public void setAc_iscompdiag(int ac_iscompdiag) {
                this.ac_iscompdiag = ac_iscompdiag;
            }

            public int getAc_isshow() {
                return ac_isshow;
            }

            public void setAc_isshow(int ac_isshow) {
                this.ac_isshow = ac_isshow;
            }

            public String getAi_time() {
                return ai_time;
            }

            public void setAi_time(String ai_time) {
                this.ai_time = ai_time;
            }

            public String getAc_time() {
                return ac_time;
            }

            public void setAc_time(String ac_time) {
                this.ac_time = ac_time;
            }

            public String getS_initial_diagnose() {
                return s_initial_diagnose;
            }

            public void setS_initial_diagnose(String s_initial_diagnose) {
                this.s_initial_diagnose = s_initial_diagnose;
            }

            public String getAr_endtime() {
                return ar_endtime;
            }

            public void setAr_endtime(String ar_endtime) {
                this.ar_endtime = ar_endtime;
            }

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public String getS_age() {
                return s_age;
            }

            public void setS_age(String s_age) {
                this.s_age = s_age;
            }

            public String getAc_purpose() {
                return ac_purpose;
            }

            public void setAc_purpose(String ac_purpose) {
                this.ac_purpose = ac_purpose;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getAc_consult_type_text() {
                return ac_consult_type_text;
            }

            public void setAc_consult_type_text(String ac_consult_type_text) {
                this.ac_consult_type_text = ac_consult_type_text;
            }
        }
    }
}
