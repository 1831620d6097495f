/*
 * Carries one pathology report as three strings, each null until its setter runs; the class only
 * stores and returns them, with no parsing of the time or trimming of the text.
 */
package zj.health.fjzl.sxhyx.data.model;

/**
 * 病理报告详情model: the report's diagnosis and gross description, and when it was written.
 */
public class PathologyReportDetailModel extends PathologyBaseModel {

    private String diagnosis;
    private String gennerally_see;
    private String time;

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getGennerally_see() {
        return gennerally_see;
    }

    public void setGennerally_see(String gennerally_see) {
        this.gennerally_see = gennerally_see;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
