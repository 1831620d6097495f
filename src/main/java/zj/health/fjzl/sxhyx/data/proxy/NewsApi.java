/*
 * Declares the news calls; list, carousel and detail all POST a multipart "requestData" part to
 * the same path, so only the body tells them apart, and each response is parsed into its own
 * model.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import zj.health.fjzl.sxhyx.data.model.MainCarouselModel;
import zj.health.fjzl.sxhyx.data.model.MainNewsDetailModel;
import zj.health.fjzl.sxhyx.data.model.MainNewsModel;

public interface NewsApi {

    /**
     * 主页新闻列表
     */
    @Multipart
    @POST(UrlCollection.News)
    Call<MainNewsModel> newsList(@Part("requestData") RequestBody body);

    /**
     * 主页轮播新闻
     */
    @Multipart
    @POST(UrlCollection.News)
    Call<MainCarouselModel> carousel(@Part("requestData") RequestBody body);

    /**
     * 新闻详情
     */
    @Multipart
    @POST(UrlCollection.News)
    Call<MainNewsDetailModel> newsDetail(@Part("requestData") RequestBody body);

}
