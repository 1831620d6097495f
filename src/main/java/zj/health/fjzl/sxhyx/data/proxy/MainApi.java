package zj.health.fjzl.sxhyx.data.proxy;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zj.health.fjzl.pt.global.data.model.LoginModel;

public interface MainApi {

    /**
     * 登录
     */
    @POST(UrlCollection.Login)
    Call<LoginModel> login(@Query("user") String user, @Query("pwd") String pwd, @Query("unionid") String unionid);

}
