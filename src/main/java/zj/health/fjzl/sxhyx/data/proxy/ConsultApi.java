/*
 * Declares the consultation calls: verification code, patient list, light-hospital list, report
 * filling, patient detail and attachments. Each call posts a multipart "requestData" part to its
 * own "Doctor/" path under the consult base, and none sends the K header.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import zj.health.fjzl.sxhyx.data.model.ConsultCommitModel;
import zj.health.fjzl.sxhyx.data.model.ConsultGetLightHospitalListModel;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientDetailModel;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientListModel;
import zj.health.fjzl.sxhyx.data.model.ConsultSendCodeModel;
import zj.health.fjzl.sxhyx.data.model.RecordConsultModel;

public interface ConsultApi {

    /**
     * 登录获取验证码
     */
    @Multipart
    @POST(UrlCollection.SendCode)
    Call<ConsultSendCodeModel> sendCode(@Part("requestData") RequestBody body);

    /**
     * 会诊患者列表
     */
    @Multipart
    @POST(UrlCollection.GetPatientList)
    Call<ConsultGetPatientListModel> getPatientList(@Part("requestData") RequestBody body);

    /**
     * 轻医院列表
     */
    @Multipart
    @POST(UrlCollection.GetLightHospitalList)
    Call<ConsultGetLightHospitalListModel> getLightHospitalList(@Part("requestData") RequestBody body);

    /**
     * 填写会诊报告
     */
    @Multipart
    @POST(UrlCollection.FillReport)
    Call<ConsultCommitModel> fillReport(@Part("requestData") RequestBody body, @PartMap Map<String, RequestBody> part);

    /**
     * 会诊详情
     */
    @Multipart
    @POST(UrlCollection.GetPatientDetail)
    Call<ConsultGetPatientDetailModel> getPatientDetail(@Part("requestData") RequestBody body);

    /**
     * 获取会诊附件
     */
    @Multipart
    @POST(UrlCollection.ConsultAccessory)
    Call<RecordConsultModel> getAccessory(@Part("requestData") RequestBody body);

}
