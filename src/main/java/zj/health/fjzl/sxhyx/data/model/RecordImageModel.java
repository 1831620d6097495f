package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * The files attached to an imaging case, one entry per file.
 */
public class RecordImageModel extends ImageBaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Opened in the viewer as its "slide_url".
         */
        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
