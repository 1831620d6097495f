/*
 * Password change reply with getters only, since Gson fills both fields by name.
 */
package zj.health.fjzl.sxhyx.data.model;

/**
 * 修改密码接口的返回：ret_code 为 0 时修改成功，ret_info 是提示
 */
public class ModifyPwdModel {

    private int ret_code;
    private String ret_info;

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_info() {
        return ret_info;
    }
}
