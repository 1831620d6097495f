/*
 * Detail of one pathology case as Gson fills it, on top of the common pathology reply that says
 * whether the call succeeded. Case-wide values sit in plain string fields, and three nested beans
 * group the patient, the specimen and clinical facts, and the applying side; PatientBean and
 * ApplyBean are also used by the imaging detail reply. Every value, ages and phone numbers
 * included, is kept as a string, so nothing is converted or validated here.
 */
package zj.health.fjzl.sxhyx.data.model;

/**
 * Detail of one pathology case: patient, illness and apply sections, plus the refusal
 * reason, the estimate flag and any estimate already given. Sections stay null when the
 * reply does not carry them.
 */
public class PathologyDetailModel extends PathologyBaseModel {

    private String ucmed_clinic_id;
    private String reason_refuse;
    /**
     * A string rather than a boolean, so its value is whatever text the server sends and null when
     * the key is absent; compare it as text.
     */
    private String is_estimate;
    /**
     * slide_estimate, diagnosis_estimate and comments are independent strings; one may be set
     * while another is null.
     */
    private String slide_estimate;
    private String diagnosis_estimate;
    private String comments;
    /**
     * Also the patient section of ImageDetailModel, so a field change here changes both replies.
     */
    private PatientBean patient;
    /**
     * Only the pathology reply has this section; the imaging detail has no counterpart.
     */
    private IllnessBean illness;
    /**
     * Shared with ImageDetailModel in the same way as PatientBean.
     */
    private ApplyBean apply;

    /**
     * Getters return the parsed values as they are, with no conversion of null to empty.
     */
    public String getUcmed_clinic_id() {
        return ucmed_clinic_id;
    }

    /**
     * Gson writes fields directly rather than through setters, so logic added to a setter would
     * not run while a reply is parsed.
     */
    public void setUcmed_clinic_id(String ucmed_clinic_id) {
        this.ucmed_clinic_id = ucmed_clinic_id;
    }

    public String getReason_refuse() {
        return reason_refuse;
    }

    public void setReason_refuse(String reason_refuse) {
        this.reason_refuse = reason_refuse;
    }

    public String getIs_estimate() {
        return is_estimate;
    }

    public void setIs_estimate(String is_estimate) {
        this.is_estimate = is_estimate;
    }

    public String getSlide_estimate() {
        return slide_estimate;
    }

    public void setSlide_estimate(String slide_estimate) {
        this.slide_estimate = slide_estimate;
    }

    public String getDiagnosis_estimate() {
        return diagnosis_estimate;
    }

    public void setDiagnosis_estimate(String diagnosis_estimate) {
        this.diagnosis_estimate = diagnosis_estimate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public IllnessBean getIllness() {
        return illness;
    }

    public void setIllness(IllnessBean illness) {
        this.illness = illness;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    /**
     * The patient the case belongs to.
     */
    public static class PatientBean {

        /**
         * Any key the reply omits stays null; there are no defaults.
         */
        private String name;
        private String sex;
        /**
         * Text, not a number: Gson turns a JSON 45 into the string "45", and no arithmetic is done
         * on it here.
         */
        private String age;
        private String marriage;
        private String nation;
        private String job;
        /**
         * Identifiers stay strings, so a value such as "007" keeps its leading zeros instead of
         * becoming 7.
         */
        private String card;
        private String visit_id;
        private String address;
        /**
         * The same holds for phone numbers, kept as text with any leading zero or plus sign.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getVisit_id() {
            return visit_id;
        }

        public void setVisit_id(String visit_id) {
            this.visit_id = visit_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * The specimen and clinical information of the case.
     */
    public static class IllnessBean {

        /**
         * Every specimen and clinical field is free text; any key the reply omits stays null.
         */
        private String material_parts;
        private String case_type;
        private String profession;
        /**
         * Named exactly as the JSON key, since Gson matches field names as written.
         */
        private String z_diagnosis;
        private String immune_group;
        private String generally_see;
        private String early_diagnosis;
        private String clinical_data;

        public String getMaterial_parts() {
            return material_parts;
        }

        public void setMaterial_parts(String material_parts) {
            this.material_parts = material_parts;
        }

        public String getCase_type() {
            return case_type;
        }

        public void setCase_type(String case_type) {
            this.case_type = case_type;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getZ_diagnosis() {
            return z_diagnosis;
        }

        public void setZ_diagnosis(String z_diagnosis) {
            this.z_diagnosis = z_diagnosis;
        }

        public String getImmune_group() {
            return immune_group;
        }

        public void setImmune_group(String immune_group) {
            this.immune_group = immune_group;
        }

        public String getGenerally_see() {
            return generally_see;
        }

        public void setGenerally_see(String generally_see) {
            this.generally_see = generally_see;
        }

        public String getEarly_diagnosis() {
            return early_diagnosis;
        }

        public void setEarly_diagnosis(String early_diagnosis) {
            this.early_diagnosis = early_diagnosis;
        }

        public String getClinical_data() {
            return clinical_data;
        }

        public void setClinical_data(String clinical_data) {
            this.clinical_data = clinical_data;
        }
    }

    /**
     * Who applied for the case, and when.
     */
    public static class ApplyBean {

        /**
         * Each ApplyBean field is a plain string; apply_time is not parsed into a date.
         */
        private String hospital_name;
        private String departments;
        private String doctor_name;
        /**
         * Kept as text like the patient phone, so the server's formatting is preserved.
         */
        private String doctor_phone;
        private String apply_time;

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getDepartments() {
            return departments;
        }

        public void setDepartments(String departments) {
            this.departments = departments;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }
    }
}
