/*
 * Declares the referral calls: target hospitals and departments, incoming and outgoing patients,
 * patient info, decision and submission. All seven POST a multipart "requestData" part to the one
 * shared path, so only the body separates them. ApiFactory builds this interface twice: with Gson
 * under the transfer base, and with JsonConverterFactory under the main base.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import zj.health.fjzl.sxhyx.data.model.TransBaseModel;
import zj.health.fjzl.sxhyx.data.model.TransDepartmentModel;
import zj.health.fjzl.sxhyx.data.model.TransDetailModelTrans;
import zj.health.fjzl.sxhyx.data.model.TransHospitalModel;
import zj.health.fjzl.sxhyx.data.model.TransInModelTrans;
import zj.health.fjzl.sxhyx.data.model.TransOutModelTrans;

public interface TransApi {

    /**
     * 转入医院列表
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransHospitalModel> transInHospitalList(@Part("requestData") RequestBody body);

    /**
     * 转入科室列表
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransDepartmentModel> transInDepartmentList(@Part("requestData") RequestBody body);

    /**
     * 转入患者列表
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransInModelTrans> transInPatientList(@Part("requestData") RequestBody body);

    /**
     * 转出患者列表
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransOutModelTrans> transOutPatientList(@Part("requestData") RequestBody body);

    /**
     * 患者信息
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransDetailModelTrans> transPatientInfo(@Part("requestData") RequestBody body);

    /**
     * 转诊决策
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransBaseModel> transDecision(@Part("requestData") RequestBody body);

    /**
     * 提交转诊
     */
    @Multipart
    @POST(UrlCollection.Trans)
    Call<TransBaseModel> transSubmit(@Part("requestData") RequestBody body);

}
