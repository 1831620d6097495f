/*
 * Declares the two B-ultrasound report calls; both POST a multipart "requestData" part to the same
 * path with the fixed header K. Only the body's content separates a list request from a detail
 * request, and each response is parsed into its own model.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import zj.health.fjzl.sxhyx.data.model.BUltraSonicDetailModel;
import zj.health.fjzl.sxhyx.data.model.BUltraSonicListModel;

public interface BUltraSonicApi {

    /**
     * B超报告列表
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.BUltrasonic)
    Call<BUltraSonicListModel> getList(@Part("requestData") RequestBody body);

    /**
     * B超报告详细
     */
    @Headers("K:ZW5sNWVWOWhibVJ5YjJsaw==")
    @Multipart
    @POST(UrlCollection.BUltrasonic)
    Call<BUltraSonicDetailModel> getDetail(@Part("requestData") RequestBody body);

}
