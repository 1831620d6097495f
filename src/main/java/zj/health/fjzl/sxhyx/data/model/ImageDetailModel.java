package zj.health.fjzl.sxhyx.data.model;

/**
 * Detail of one imaging case: the case-level refusal reason and clinic id, the patient and the
 * application. Shaped like the pathology detail answer, without its pathology-only parts.
 */
public class ImageDetailModel extends ImageBaseModel {

    /**
     * Empty or null unless the case was returned.
     */
    private String reason_refuse;
    /**
     * Opens the patient's records; empty or null means there are none to open.
     */
    private String ucmed_clinic_id;
    private PatientBean patient;
    private ApplyBean apply;

    public String getReason_refuse() {
        return reason_refuse;
    }

    public void setReason_refuse(String reason_refuse) {
        this.reason_refuse = reason_refuse;
    }

    public String getUcmed_clinic_id() {
        return ucmed_clinic_id;
    }

    public void setUcmed_clinic_id(String ucmed_clinic_id) {
        this.ucmed_clinic_id = ucmed_clinic_id;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public static class PatientBean {

        private String name;
        private String sex;
        private String age;
        private String marriage;
        private String nation;
        private String job;
        private String card;
        private String visit_id;
        private String address;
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

    public static class ApplyBean {

        private String hospital_name;
        private String departments;
        private String doctor_name;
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
