package zj.health.fjzl.sxhyx.data.model;

/**
 * Answer to the consultation verification-code request: a status code and a message only. 0 means
 * the code was sent, 401 an invalid session.
 */
public class ConsultSendCodeModel {

    private int return_code;
    private String return_msg;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}
