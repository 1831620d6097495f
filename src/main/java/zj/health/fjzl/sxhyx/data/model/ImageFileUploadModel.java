package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Answer to a file upload: one entry per stored file, each with the id that a report refers to.
 */
public class ImageFileUploadModel extends ImageBaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String file_id;

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }
    }
}
