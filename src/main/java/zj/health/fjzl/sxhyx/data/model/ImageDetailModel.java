package zj.health.fjzl.sxhyx.data.model;

/**
 * Detail of one imaging case: the case-level refusal reason and clinic id, the patient and the
 * application. Shaped like the pathology detail answer, without its pathology-only parts; the
 * patient and apply sections are the same as there.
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
    private PathologyDetailModel.PatientBean patient;
    private PathologyDetailModel.ApplyBean apply;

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

    public PathologyDetailModel.PatientBean getPatient() {
        return patient;
    }

    public void setPatient(PathologyDetailModel.PatientBean patient) {
        this.patient = patient;
    }

    public PathologyDetailModel.ApplyBean getApply() {
        return apply;
    }

    public void setApply(PathologyDetailModel.ApplyBean apply) {
        this.apply = apply;
    }
}
