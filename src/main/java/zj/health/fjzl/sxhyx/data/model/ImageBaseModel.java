package zj.health.fjzl.sxhyx.data.model;

/**
 * Common part of every imaging answer. A call succeeded only when r is 200 and ret_code is 0;
 * ret_info carries the server's message.
 */
public class ImageBaseModel {

    private int r;
    private int ret_code;
    private String ret_info;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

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
}
