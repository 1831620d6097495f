/*
 * Models a response envelope with a numeric return_code, a message string and a return_params
 * payload, where the payload carries ret_code and one detail record. The detail record nests a
 * report, made of a summary string plus a list of per-entry reports, and a list of doctor entries,
 * all as static nested beans with plain accessors. The nested beans implement Serializable while
 * the outer envelope does not, so the payload, not the whole envelope, is what can go through Java
 * serialization. No method checks codes, converts values or links fields to one another; every
 * value is stored and returned as given.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Two result codes live in different layers, return_code here and ret_code inside the payload.
 * Nothing in this class reconciles them, so a caller must read whichever one it relies on
 * explicitly.
 */
public class ConsultGetPatientDetailModel {

    private int return_code;
    private String return_msg;
    /**
     * Null until set, so reaching the record through getReturn_params().getList() needs a null
     * check at both levels.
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
     * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the
     * class shape. Adding, removing or retyping a field therefore stops earlier serialized forms
     * from reading back, and the same holds for each nested bean below.
     */
    public static class ReturnParamsBean implements Serializable {

        private int ret_code;
        /**
         * Holds a single ListBean object, not a collection. In the list model the field of the
         * same name is a List, so code moved between the two must not iterate here.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        /**
         * Several values come in pairs: ac_status and status, ac_consult_type with
         * ac_consult_type_text, and status with status_text. Each is an independent field, so
         * setting a number does not update its text partner, and the reverse holds too.
         */
        public static class ListBean implements Serializable {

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
             * These four fields start with a capital letter, while the a_-prefixed ones above do
             * not. Under JavaBeans naming, getA_AllHosName yields the property a_AllHosName, which
             * matches its field, but getAllHosName yields allHosName, not AllHosName. A tool
             * mapping by field name and one mapping by property name therefore see different keys,
             * so rename field and accessors together.
             */
            private String AllHosName;
            private String ShortHosName;
            private String SectionName;
            private String Name;
            /**
             * ac_istest, ac_iscompdiag and ac_isshow are ints, not booleans, so any value is
             * accepted. 0 is both the default and a value that can be set, and nothing here
             * narrows them to two states.
             */
            private int ac_istest;
            private int ac_iscompdiag;
            private int ac_isshow;
            /**
             * ai_time, ac_time and ar_endtime below are raw strings; nothing here parses or orders
             * them.
             */
            private String ai_time;
            private String ac_time;
            private String s_initial_diagnose;
            /**
             * Null until set. It carries its own summary_report and the list of per-entry reports.
             */
            private ReportBean report;
            private String ar_endtime;
            private int s_id;
            /**
             * Age is a String here, while PatientBean in the ultrasonic model keeps age as an int.
             * No conversion between them exists in these classes, so numeric use needs parsing by
             * the caller.
             */
            private String s_age;
            private String ac_purpose;
            private String s_case_url;
            private String s_zyh;
            private String s_condition;
            private String apply_phone;
            private int ucmed_clinic_id;
            /**
             * A separate field from report.summary_report. Neither setter copies into the other,
             * so the two can hold different text or one can be null while the other is set.
             */
            private String summary_report;
            private int status;
            private String status_text;
            private String ac_consult_type_text;
            /**
             * Java serialization of this record succeeds only if the List implementation passed to
             * setDoctor is itself serializable, since List does not extend Serializable.
             */
            private List<DoctorBean> doctor;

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

            public String getS_case_url() {
                return s_case_url;
            }

            public void setS_case_url(String s_case_url) {
                this.s_case_url = s_case_url;
            }

            public String getS_zyh() {
                return s_zyh;
            }

            public void setS_zyh(String s_zyh) {
                this.s_zyh = s_zyh;
            }

            public String getS_condition() {
                return s_condition;
            }

            public void setS_condition(String s_condition) {
                this.s_condition = s_condition;
            }

            public String getApply_phone() {
                return apply_phone;
            }

            public void setApply_phone(String apply_phone) {
                this.apply_phone = apply_phone;
            }

            public int getUcmed_clinic_id() {
                return ucmed_clinic_id;
            }

            public void setUcmed_clinic_id(int ucmed_clinic_id) {
                this.ucmed_clinic_id = ucmed_clinic_id;
            }

            public String getSummary_report() {
                return summary_report;
            }

            public void setSummary_report(String summary_report) {
                this.summary_report = summary_report;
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

            public ReportBean getReport() {
                return report;
            }

            public void setReport(ReportBean report) {
                this.report = report;
            }

            /**
             * Returns the stored list itself, so adding to or removing from it changes this
             * record.
             */
            public List<DoctorBean> getDoctor() {
                return doctor;
            }

            /**
             * Keeps the caller's list reference without copying, so later changes the caller makes
             * show up here. null is accepted and then returned by getDoctor.
             */
            public void setDoctor(List<DoctorBean> doctor) {
                this.doctor = doctor;
            }

            /**
             * Each entry has its own de_id, h_id and so_id, which share names with fields on the
             * enclosing ListBean, but no code here links or compares them.
             */
            public static class DoctorBean implements Serializable {

                /**
                 * HosName, Name and SectionName are capitalized like the ListBean fields, so their
                 * JavaBeans property names are hosName, name and sectionName, which differ from
                 * the field names.
                 */
                private String HosName;
                private String Name;
                private int so_id;
                private String SectionName;
                private int de_id;
                private int h_id;

                public int getDe_id() {
                    return de_id;
                }

                public void setDe_id(int de_id) {
                    this.de_id = de_id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getH_id() {
                    return h_id;
                }

                public void setH_id(int h_id) {
                    this.h_id = h_id;
                }

                public String getHosName() {
                    return HosName;
                }

                public void setHosName(String HosName) {
                    this.HosName = HosName;
                }

                public int getSo_id() {
                    return so_id;
                }

                public void setSo_id(int so_id) {
                    this.so_id = so_id;
                }

                public String getSectionName() {
                    return SectionName;
                }

                public void setSectionName(String SectionName) {
                    this.SectionName = SectionName;
                }
            }

            /**
             * consult_report is stored and returned by reference like doctor above. It is null
             * until set rather than empty, so iterate it only after a null check.
             */
            public static class ReportBean implements Serializable {

                private String summary_report;
                private List<ConsultReportBean> consult_report;

                public String getSummary_report() {
                    return summary_report;
                }

                public void setSummary_report(String summary_report) {
                    this.summary_report = summary_report;
                }

                public List<ConsultReportBean> getConsult_report() {
                    return consult_report;
                }

                public void setConsult_report(List<ConsultReportBean> consult_report) {
                    this.consult_report = consult_report;
                }

                /**
                 * Here name and hospital are lowercase, so field and property names match, unlike
                 * DoctorBean. cr_report_file and cr_reporttime are kept as unchecked strings.
                 */
                public static class ConsultReportBean implements Serializable {

                    /**
                     * An int, so it reads 0 when unset. Nothing here looks up a DoctorBean by this
                     * value.
                     */
                    private int de_id;
                    private String cr_report;
                    private String cr_report_file;
                    private String cr_reporttime;
                    private String name;
                    private String hospital;

                    public int getDe_id() {
                        return de_id;
                    }

                    public void setDe_id(int de_id) {
                        this.de_id = de_id;
                    }

                    public String getCr_report() {
                        return cr_report;
                    }

                    public void setCr_report(String cr_report) {
                        this.cr_report = cr_report;
                    }

                    public String getCr_report_file() {
                        return cr_report_file;
                    }

                    public void setCr_report_file(String cr_report_file) {
                        this.cr_report_file = cr_report_file;
                    }

                    public String getCr_reporttime() {
                        return cr_reporttime;
                    }

                    public void setCr_reporttime(String cr_reporttime) {
                        this.cr_reporttime = cr_reporttime;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getHospital() {
                        return hospital;
                    }

                    public void setHospital(String hospital) {
                        this.hospital = hospital;
                    }
                }
            }
        }
    }
}
