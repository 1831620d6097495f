/*
 * Holds the base URLs and relative endpoint paths that the Retrofit interfaces and ApiFactory
 * combine into request URLs. Each base passes through server() in a static initializer, so the
 * system property is read once, when the class loads.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import zj.health.fjzl.pt.AppContext;

/**
 * 网络请求地址集合
 */

public class UrlCollection {

    /* 系统属性 fjzl.server（如 http://127.0.0.1:8090/）设置时替换各地址的协议与主机，保留路径 */
    private static String server(String url) {
        // Read during class initialisation, so the property has to be set before UrlCollection is
        // first touched; changing it later has no effect on these constants.
        String host = System.getProperty("fjzl.server");
        // The pattern removes the scheme, host, any port and one following slash, then puts in the
        // property value with a slash added if it has none; so the value plus "Home/" replaces the
        // main host's "Home/" base, and the path is kept.
        return host == null ? url : url.replaceFirst("^https?://[^/]+/?", host.endsWith("/") ? host : host + "/");
    }

    public static final String BaseUserUrl = server("http://main.example/");
    static final String BaseUrlMain = server("http://main.example/Home/");
    static final String BaseUrlNews = server("http://news.example/hnsxzptcms/api/");
    /**
     * Picked by AppContext.isDebug at class load; unlike the Retrofit bases above it has no
     * trailing slash.
     */
    public static final String  BaseUrlNewsWeb = server(AppContext.isDebug ? "http://news.example" : "http://newsweb.example");
    static final String BaseUrlTrans = server("http://trans.example/api/exec/");
    static final String BaseUrlPathology = server("http://pathology.example/api/exec/");
    static final String BaseUrlConsult = server("http://consult.example/");
    static final String BaseUrlImage = server("http://image.example/api/exec/");
    static final String BaseUrlBUltrasonic = server("http://ultrasonic.example/api/exec/");
    static final String BaseUrlRecord = server("http://main.example/Patient/");

    /**
     * 主页
     */
    static final String Login = "UserLogin";        //登录
    static final String ModifyPwd = "UserModifyPwd";    //修改密码

    /**
     * 用户信息
     */
    static final String UserInfo = "User/UserInfo";     //获取用户信息

    /**
     * 转诊
     */
    static final String Trans = "1.htm";      //转诊

    /**
     * 新闻
     */
    static final String News = "exe.htm";

    /**
     * 病理
     */
    static final String Pathology = "1.htm";

    /**
     * B超
     */
    static final String BUltrasonic = "1.htm";

    /**
     * 放射
     */
    static final String Image = "1.htm";

    /**
     * 会诊
     */
    static final String SendCode = "Doctor/SendCode";   //登录获取验证码
    /**
     * The "Doctor/" prefix in these paths resolves relative to the consult base, which already
     * ends in a slash.
     */
    static final String GetPatientList = "Doctor/GetPatientList";   //会诊患者列表
    static final String GetLightHospitalList = "Doctor/GetLightHospitalList";  //轻医院列表
    static final String FillReport = "Doctor/FillReport";   //填写会诊报告
    static final String GetPatientDetail = "Doctor/GetPatientDetail";   //会诊详情
    static final String ConsultAccessory = "Doctor/GetConsultResources";    //获取会诊附件

    /**
     * 病历
     */
    static final String Surgery = "GetOperationRecord"; //手术记录
    /**
     * These paths resolve relative to the "Patient/" base used by RecordApi.
     */
    static final String Examine = "GetLabReport";   //检验报告
    static final String Inspection = "GetExamReport";   //检查报告
    static final String Advice = "GetDoctorOrder";  //医嘱信息
    static final String Progress = "GetProgressNote";    //病程记录

}
