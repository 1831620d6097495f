package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Answer to a file upload: one entry per stored file. The callers keep the list but read nothing
 * from its entries yet.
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
    }
}
