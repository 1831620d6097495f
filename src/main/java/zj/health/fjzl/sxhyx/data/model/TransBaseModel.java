package zj.health.fjzl.sxhyx.data.model;

/**
 * Common reply of the transfer API: r is the result code (200 means success), i the
 * message shown to the user and m a diagnostic message that is only logged.
 */
public class TransBaseModel {

    private int r;
    private String i;
    private String m;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
