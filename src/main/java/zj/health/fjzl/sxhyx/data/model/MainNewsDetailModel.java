package zj.health.fjzl.sxhyx.data.model;

/**
 * One news article. ret_code 0 means success; model is null when the reply does not
 * carry it.
 */
public class MainNewsDetailModel {

    private int ret_code;
    private String ret_info;
    private ModelBean model;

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

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * title and time are shown as text; text is the HTML body loaded into a WebView.
     */
    public static class ModelBean {

        private String title;
        private String time;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
