package zj.health.fjzl.sxhyx.data.model;

/**
 * Common reply of the ultrasound API. A reply counts as successful only when r is 200
 * and ret_code is 0; ret_info is the message that goes with it.
 */
public class BUltraSonicBaseModel {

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
