/*
 * Declares the pathology calls, from captcha and case list through agree, refuse, report detail,
 * upload and commit to the slide image lists. Every call POSTs a multipart "requestData" part to
 * the one shared path, so only the body separates the actions. Unlike ImageApi, only fileUpload
 * here carries the fixed header K; the other nine calls send no extra header.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import zj.health.fjzl.sxhyx.data.model.PathologyBaseModel;
import zj.health.fjzl.sxhyx.data.model.PathologyDetailModel;
import zj.health.fjzl.sxhyx.data.model.PathologyFileUploadModel;
import zj.health.fjzl.sxhyx.data.model.PathologyListModel;
import zj.health.fjzl.sxhyx.data.model.PathologyReportDetailModel;
import zj.health.fjzl.sxhyx.data.model.PathologySlideModel;

public interface PathologyApi {

    /**
     * 病理登录获取验证码
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyBaseModel> getCaptcha(@Part("requestData") RequestBody body);

    /**
     * 病理申请单列表
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyListModel> getList(@Part("requestData") RequestBody body);

    /**
     * 病理申请单详情
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyDetailModel> getDetail(@Part("requestData") RequestBody body);

    /**
     * 同意
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyBaseModel> agreeCase(@Part("requestData") RequestBody body);

    /**
     * 拒绝
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyBaseModel> refuseCase(@Part("requestData") RequestBody body);

    /**
     * 获取病理报告详情
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyReportDetailModel> getReportDetail(@Part("requestData") RequestBody body);

    /**
     * 上传文件或图片
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyFileUploadModel> fileUpload(@Part("requestData") RequestBody body, @PartMap Map<String, RequestBody> part);

    /**
     * 报告提交
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologyBaseModel> reportCommit(@Part("requestData") RequestBody body);

    /**
     * 获取会诊切片图像列表
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologySlideModel> consultSlideList(@Part("requestData") RequestBody body);

    /**
     * 获取病理切片图像列表
     */
    @Multipart
    @POST(UrlCollection.Pathology)
    Call<PathologySlideModel> slideList(@Part("requestData") RequestBody body);

}
