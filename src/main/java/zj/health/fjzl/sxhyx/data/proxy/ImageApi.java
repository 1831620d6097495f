/*
 * Declares the radiology calls, from captcha and case list through agree, refuse, report detail,
 * file upload and report commit to attachments. All nine POST a multipart "requestData" part to
 * the one shared path with the fixed header K. The path and the header are the same for all nine,
 * so only the body's content sets which action the server takes, and the Java method picked sets
 * only which model the response is parsed into.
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

import zj.health.fjzl.sxhyx.data.model.ImageBaseModel;
import zj.health.fjzl.sxhyx.data.model.ImageDetailModel;
import zj.health.fjzl.sxhyx.data.model.ImageFileUploadModel;
import zj.health.fjzl.sxhyx.data.model.ImageListModel;
import zj.health.fjzl.sxhyx.data.model.ImageReportDetailModel;
import zj.health.fjzl.sxhyx.data.model.RecordImageModel;

public interface ImageApi {

    /**
     * 放射登录获取验证码
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageBaseModel> getCaptcha(@Part("requestData") RequestBody body);

    /**
     * 放射患者列表
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageListModel> getList(@Part("requestData") RequestBody body);

    /**
     * 放射申请单详情
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageDetailModel> getDetail(@Part("requestData") RequestBody body);

    /**
     * 同意
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageBaseModel> agreeCase(@Part("requestData") RequestBody body);

    /**
     * 拒绝
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageBaseModel> refuseCase(@Part("requestData") RequestBody body);

    /**
     * 获取放射报告详情
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageReportDetailModel> getReportDetail(@Part("requestData") RequestBody body);

    /**
     * 上传文件或图片
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageFileUploadModel> fileUpload(@Part("requestData") RequestBody body, @PartMap Map<String, RequestBody> part);

    /**
     * 报告提交
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<ImageBaseModel> reportCommit(@Part("requestData") RequestBody body);

    /**
     * 获取影像附件
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.Image)
    Call<RecordImageModel> getAccessory(@Part("requestData") RequestBody body);

}
