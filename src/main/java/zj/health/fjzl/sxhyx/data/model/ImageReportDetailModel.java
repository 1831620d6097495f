/*
 * Holds the detail of one image report as plain mutable state: three text fields and a list of
 * ListBean entries, each pairing a file name with a path. Nothing here validates, parses or
 * copies. Values go in through setters and come back unchanged through getters, alongside whatever
 * the class inherits from ImageBaseModel.
 */
package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * 类的描述：影像报告详情model
 */
public class ImageReportDetailModel extends ImageBaseModel {

    private String diagnosis;
    private String gennerally_see;
    private String diagnosis_time;
    /**
     * Null until setList is called; getList hands back this same list object, so a caller's edits
     * to it show up here.
     */
    private List<ListBean> list;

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

    public String getDiagnosis_time() {
        return diagnosis_time;
    }

    public void setDiagnosis_time(String diagnosis_time) {
        this.diagnosis_time = diagnosis_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One file entry; both strings default to null and are never checked against each other.
     */
    public static class ListBean {
        private String file_name;
        private String real_path;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getReal_path() {
            return real_path;
        }

        public void setReal_path(String real_path) {
            this.real_path = real_path;
        }
    }
}
