package zj.health.fjzl.sxhyx.data.proxy;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import zj.health.fjzl.pt.global.data.model.LoginModel;
import zj.health.fjzl.sxhyx.data.model.ModifyPwdModel;

public interface MainApi {

    /**
     * 登录
     */
    @POST(UrlCollection.Login)
    Call<LoginModel> login(@Query("user") String user, @Query("pwd") String pwd, @Query("unionid") String unionid);

    /**
     * 修改密码
     */
    @POST(UrlCollection.ModifyPwd)
    Call<ModifyPwdModel> modifyPwd(@QueryMap Map<String, String> map);

}
