package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Slide images of a pathology case. The list is null when the reply does not carry it.
 */
public class PathologySlideModel extends PathologyBaseModel {

    private List<ListSlideBean> list_slide;

    public List<ListSlideBean> getList_slide() {
        return list_slide;
    }

    public void setList_slide(List<ListSlideBean> list_slide) {
        this.list_slide = list_slide;
    }

    /**
     * One slide: its thumbnail, the full slide URL, and its apply time.
     */
    public static class ListSlideBean {

        private String thumbnail_url;
        private String slide_url;
        private String apply_time;

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getSlide_url() {
            return slide_url;
        }

        public void setSlide_url(String slide_url) {
            this.slide_url = slide_url;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }
    }
}
