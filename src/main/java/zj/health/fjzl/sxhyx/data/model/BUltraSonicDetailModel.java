/*
 * Holds the detail of one record as three separately set parts: an apply section with case
 * numbers, status, text fields and time strings, a doctor section, and a patient section, on top
 * of whatever BUltraSonicBaseModel declares. Each part is a static nested bean with plain getters
 * and setters, so the outer object only keeps references to them and does no checking or
 * conversion. A part that is never set stays null, and int fields inside a part read 0 until set,
 * so callers must null-check a part before reading its fields.
 */
package zj.health.fjzl.sxhyx.data.model;

/**
 * Inherits the base model's members and adds only the apply, doctor and patient references with
 * their accessors.
 */
public class BUltraSonicDetailModel extends BUltraSonicBaseModel {

    /**
     * Null until setApply runs; getApply hands back this same object, so edits made through it
     * change this model.
     */
    private ApplyBean apply;
    /**
     * Null until setDoctor runs and shared by reference in the same way as apply.
     */
    private DoctorBean doctor;

    /**
     * The patient accessors come before the patient field's declaration. Java ignores member
     * order, so they read and write the field declared further down.
     */
    public PatientBean getPatient() {
        return patient;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    /**
     * Null until setPatient runs; getPatient returns the stored reference itself, not a copy.
     */
    private PatientBean patient;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    /**
     * Keeps two independent name/phone/hospital triples, one plain and one with the top_ prefix.
     * Every accessor touches only its own field, so filling one triple never fills or clears the
     * other.
     */
    public static class DoctorBean {

        private String doctor;
        private String doctor_phone;
        private String hospital;
        private String top_doctor;
        private String top_doctor_phone;
        private String top_hospital;

        public String getDoctor() {
            return doctor;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getTop_doctor() {
            return top_doctor;
        }

        public void setTop_doctor(String top_doctor) {
            this.top_doctor = top_doctor;
        }

        public String getTop_hospital() {
            return top_hospital;
        }

        public void setTop_hospital(String top_hospital) {
            this.top_hospital = top_hospital;
        }

        public String getTop_doctor_phone() {
            return top_doctor_phone;
        }

        public void setTop_doctor_phone(String top_doctor_phone) {
            this.top_doctor_phone = top_doctor_phone;
        }
    }

    /**
     * case_id and case_status are ints, so an unset value and a real 0 look the same. All five
     * *_time fields are kept as raw strings with no parsing or format check, so any date handling
     * happens wherever they are read.
     */
    public static class ApplyBean {

        private int case_id;
        private int case_status;
        private String bc_room;
        private String bc_room_path;
        private String admission_diagnosis;
        private String purpose;
        private String reason;
        private String apply_time;
        private String commit_time;
        private String approve_time;
        private String diagnosis_time;
        private String appointment_time;

        /**
         * exam_item, brief_history and department behave like the strings above: null until set
         * and stored exactly as given.
         */
        private String exam_item;
        private String brief_history;
        private String department;

        public int getCase_id() {
            return case_id;
        }

        public void setCase_id(int case_id) {
            this.case_id = case_id;
        }

        public int getCase_status() {
            return case_status;
        }

        public void setCase_status(int case_status) {
            this.case_status = case_status;
        }

        public String getExam_item() {
            return exam_item;
        }

        public void setExam_item(String exam_item) {
            this.exam_item = exam_item;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }


        public String getBrief_history() {
            return brief_history;
        }

        public void setBrief_history(String brief_history) {
            this.brief_history = brief_history;
        }

        public String getAdmission_diagnosis() {
            return admission_diagnosis;
        }

        public void setAdmission_diagnosis(String admission_diagnosis) {
            this.admission_diagnosis = admission_diagnosis;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getBc_room() {
            return bc_room;
        }

        public void setBc_room(String bc_room) {
            this.bc_room = bc_room;
        }

        public String getBc_room_path() {
            return bc_room_path;
        }

        public void setBc_room_path(String bc_room_path) {
            this.bc_room_path = bc_room_path;
        }


        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public String getApprove_time() {
            return approve_time;
        }

        public void setApprove_time(String approve_time) {
            this.approve_time = approve_time;
        }

        public String getDiagnosis_time() {
            return diagnosis_time;
        }

        public void setDiagnosis_time(String diagnosis_time) {
            this.diagnosis_time = diagnosis_time;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }
    }

    /**
     * sex and phone are free strings whose setters check nothing. age is an int, so a patient
     * whose age was never set reads as 0.
     */
    public static class PatientBean {

        private String name;
        private String sex;
        private int age;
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

        public int getAge() {
            return age;
        }

        /**
         * Stores any int, including negatives or 0; no range is enforced here.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
