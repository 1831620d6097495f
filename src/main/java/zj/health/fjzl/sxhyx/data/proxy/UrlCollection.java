package zj.health.fjzl.sxhyx.data.proxy;

import zj.health.fjzl.pt.AppContext;

/**
 * 网络请求地址集合
 */

public class UrlCollection {

    public static final String BaseUserUrl = "http://main.example/";
    static final String BaseUrlMain = "http://main.example/Home/";
    static final String BaseUrlNews = "http://news.example/hnsxzptcms/api/";
    public static final String  BaseUrlNewsWeb = AppContext.isDebug ? "http://news.example" : "http://newsweb.example";
    static final String BaseUrlTrans = "http://trans.example/api/exec/";
    static final String BaseUrlPathology = "http://pathology.example/api/exec/";
    static final String BaseUrlConsult = "http://consult.example/";
    static final String BaseUrlImage = "http://image.example/api/exec/";
    static final String BaseUrlBUltrasonic = "http://ultrasonic.example/api/exec/";
    static final String BaseUrlRecord = "http://main.example/Patient/";

    /**
     * 主页
     */
    static final String Login = "UserLogin";        //登录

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
    static final String GetPatientList = "Doctor/GetPatientList";   //会诊患者列表
    static final String GetLightHospitalList = "Doctor/GetLightHospitalList";  //轻医院列表
    static final String FillReport = "Doctor/FillReport";   //填写会诊报告
    static final String GetPatientDetail = "Doctor/GetPatientDetail";   //会诊详情
    static final String ConsultAccessory = "Doctor/GetConsultResources";    //获取会诊附件

    /**
     * 病历
     */
    static final String Surgery = "GetOperationRecord"; //手术记录
    static final String Examine = "GetLabReport";   //检验报告
    static final String Inspection = "GetExamReport";   //检查报告
    static final String Advice = "GetDoctorOrder";  //医嘱信息
    static final String Progress = "GetProgressNote";    //病程记录

}
