/*
 * Declares the medical-record calls, each POSTing to its own path under the "Patient/" base. None
 * has a body parameter or a multipart or form annotation, so data and token travel only in the URL
 * query string, and the request body is empty.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zj.health.fjzl.sxhyx.data.model.RecordAdviceModel;
import zj.health.fjzl.sxhyx.data.model.RecordExamineModel;
import zj.health.fjzl.sxhyx.data.model.RecordInspectionModel;
import zj.health.fjzl.sxhyx.data.model.RecordProgressModel;
import zj.health.fjzl.sxhyx.data.model.RecordSurgeryModel;

public interface RecordApi {

    /**
     * 获取手术记录列表
     */
    @POST(UrlCollection.Surgery)
    Call<RecordSurgeryModel> getSurgery(@Query("data") String data, @Query("token") String token);

    /**
     * 获取检验报告列表
     */
    @POST(UrlCollection.Examine)
    Call<RecordExamineModel> getExamine(@Query("data") String data, @Query("token") String token);

    /**
     * 获取检查报告
     */
    @POST(UrlCollection.Inspection)
    Call<RecordInspectionModel> getInspection(@Query("data") String data, @Query("token") String token);

    /**
     * 获取医嘱
     */
    @POST(UrlCollection.Advice)
    Call<RecordAdviceModel> getAdvice(@Query("data") String data, @Query("token") String token);

    /**
     * 获取病程记录
     */
    @POST(UrlCollection.Progress)
    Call<RecordProgressModel> getProgress(@Query("data") String data, @Query("token") String token);

}
