/*
 * Wraps a single transfer record. TransDetailModelTrans adds one ModelBean field to what it
 * inherits from TransBaseModel, and ModelBean carries the patient, hospital, department, clinical
 * and request fields of that record. Both classes are mutable beans whose getters return exactly
 * what their setters stored, with no validation, conversion or copying. Callers fetch the record
 * through getModel() and must handle null there, since the field is filled only by setModel.
 */
package zj.health.fjzl.sxhyx.data.model;

public class TransDetailModelTrans extends TransBaseModel {

    /**
     * Null on a fresh instance, so getModel().getName() throws NullPointerException until setModel
     * has run.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Apart from the int id, every field is a String that defaults to null, so each getter can
     * return null and callers must check before use.
     */
    public static class ModelBean {
        /**
         * Defaults to 0, which cannot be told apart from a stored id of 0.
         */
        private int id;
        private String name;
        /**
         * age and birthday are stored separately as text. Nothing derives age from birthday or
         * keeps the two consistent, so a record may carry age "30" next to any birthday.
         */
        private String age;
        private String sex;
        private String birthday;
        /**
         * Held as a plain string with no format or length check.
         */
        private String id_card;
        /**
         * hospitalization_id is text, unlike the int id above, so it must be compared with equals
         * rather than ==.
         */
        private String hospitalization_id;
        private String address;
        private String phone;
        private String other_phone;
        /**
         * hospital_out, hospital_in, department_in and department_out are four independent
         * strings. Nothing here checks them against each other or requires any of them to be set.
         */
        private String hospital_out;
        private String department_in;
        private String department_out;
        private String doctor_name;
        /**
         * status, like danger_level, degree and type below, is free text rather than an enum. Any
         * string is accepted, including an empty one, so comparisons must match the exact text.
         */
        private String status;
        /**
         * Time values such as apply_out_time, living_time and advance_time are strings, so
         * ordering or arithmetic on them requires parsing first.
         */
        private String apply_out_time;
        private String hospital_in;
        private String main_diagnosis;
        /**
         * The five vital_signs fields are strings, so numeric checks need parsing, and a
         * non-numeric value fails only at that parse, not when it is set here.
         */
        private String vital_signs_t;
        private String vital_signs_p;
        private String vital_signs_r;
        private String vital_signs_b;
        private String vital_signs_s;
        private String illness_and_reason;
        /**
         * Any string is accepted; nothing restricts this field to a fixed set of levels.
         */
        private String danger_level;
        private String isolation_requirements;
        private String require_content;
        /**
         * tool, assessment and require_content are free text passed through unchanged, with their
         * length and characters kept as set.
         */
        private String tool;
        private String assessment;
        /**
         * group_name is stored as given, with no lookup against other fields such as
         * department_in.
         */
        private String group_name;
        private String degree;
        private String type;
        private String living_time;
        private String advance_time;
        /**
         * bed_type and illness_need are stored as text with no list of allowed values.
         */
        private String bed_type;
        private String illness_need;
        /**
         * A String here, while the record in RecordInspectionModel keeps ucmed_clinic_id as an
         * int, so values moving between the two models need conversion.
         */
        private String ucmed_clinic_id;
        /**
         * Kept separate from phone and other_phone above; none of the three is validated.
         */
        private String doctor_phone;
        /**
         * other_require holds whatever the setter received and is independent of require_content
         * above.
         */
        private String other_require;
        /**
         * refuse and reason are independent strings; setting one does not set, clear or require
         * the other.
         */
        private String refuse;
        private String reason;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getHospitalization_id() {
            return hospitalization_id;
        }

        public void setHospitalization_id(String hospitalization_id) {
            this.hospitalization_id = hospitalization_id;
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

        public String getOther_phone() {
            return other_phone;
        }

        public void setOther_phone(String other_phone) {
            this.other_phone = other_phone;
        }

        public String getHospital_out() {
            return hospital_out;
        }

        public void setHospital_out(String hospital_out) {
            this.hospital_out = hospital_out;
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

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApply_out_time() {
            return apply_out_time;
        }

        public void setApply_out_time(String apply_out_time) {
            this.apply_out_time = apply_out_time;
        }

        public String getHospital_in() {
            return hospital_in;
        }

        public void setHospital_in(String hospital_in) {
            this.hospital_in = hospital_in;
        }

        public String getMain_diagnosis() {
            return main_diagnosis;
        }

        public void setMain_diagnosis(String main_diagnosis) {
            this.main_diagnosis = main_diagnosis;
        }

        public String getVital_signs_t() {
            return vital_signs_t;
        }

        public void setVital_signs_t(String vital_signs_t) {
            this.vital_signs_t = vital_signs_t;
        }

        public String getVital_signs_p() {
            return vital_signs_p;
        }

        public void setVital_signs_p(String vital_signs_p) {
            this.vital_signs_p = vital_signs_p;
        }

        public String getVital_signs_r() {
            return vital_signs_r;
        }

        public void setVital_signs_r(String vital_signs_r) {
            this.vital_signs_r = vital_signs_r;
        }

        public String getVital_signs_b() {
            return vital_signs_b;
        }

        public void setVital_signs_b(String vital_signs_b) {
            this.vital_signs_b = vital_signs_b;
        }

        public String getVital_signs_s() {
            return vital_signs_s;
        }

        public void setVital_signs_s(String vital_signs_s) {
            this.vital_signs_s = vital_signs_s;
        }

        public String getIllness_and_reason() {
            return illness_and_reason;
        }

        public void setIllness_and_reason(String illness_and_reason) {
            this.illness_and_reason = illness_and_reason;
        }

        public String getDanger_level() {
            return danger_level;
        }

        public void setDanger_level(String danger_level) {
            this.danger_level = danger_level;
        }

        public String getIsolation_requirements() {
            return isolation_requirements;
        }

        public void setIsolation_requirements(String isolation_requirements) {
            this.isolation_requirements = isolation_requirements;
        }

        public String getRequire_content() {
            return require_content;
        }

        public void setRequire_content(String require_content) {
            this.require_content = require_content;
        }

        public String getTool() {
            return tool;
        }

        public void setTool(String tool) {
            this.tool = tool;
        }

        public String getAssessment() {
            return assessment;
        }

        public void setAssessment(String assessment) {
            this.assessment = assessment;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLiving_time() {
            return living_time;
        }

        public void setLiving_time(String living_time) {
            this.living_time = living_time;
        }

        public String getAdvance_time() {
            return advance_time;
        }

        public void setAdvance_time(String advance_time) {
            this.advance_time = advance_time;
        }

        public String getBed_type() {
            return bed_type;
        }

        public void setBed_type(String bed_type) {
            this.bed_type = bed_type;
        }

        public String getIllness_need() {
            return illness_need;
        }

        public void setIllness_need(String illness_need) {
            this.illness_need = illness_need;
        }

        public String getUcmed_clinic_id() {
            return ucmed_clinic_id;
        }

        public void setUcmed_clinic_id(String ucmed_clinic_id) {
            this.ucmed_clinic_id = ucmed_clinic_id;
        }

        public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getOther_require() {
            return other_require;
        }

        public void setOther_require(String other_require) {
            this.other_require = other_require;
        }

        public String getRefuse() {
            return refuse;
        }

        public void setRefuse(String refuse) {
            this.refuse = refuse;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
