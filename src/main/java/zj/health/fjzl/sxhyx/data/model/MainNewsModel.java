package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Home page news list. ret_code 0 means success; list is null when the reply does not
 * carry it.
 */
public class MainNewsModel {

    private int ret_code;
    private String ret_info;
    private List<ListBean> list;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_info() {
        return ret_info;
    }

    public void setRet_info(String ret_info) {
        this.ret_info = ret_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One news row. id is the news id that NewsDetailActivity requests. img must not be null,
     * because MainNewsAdapter calls replace on it.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String des;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
