/*
 * Declares the two form-encoded calls on the main "Home/" base: login and password change.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zj.health.fjzl.pt.global.data.model.LoginModel;
import zj.health.fjzl.sxhyx.data.model.ModifyPwdModel;

public interface MainApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(UrlCollection.Login)
    Call<LoginModel> login(@Query("user") String user, @Field("pwd") String pwd, @Query("unionid") String unionid);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(UrlCollection.ModifyPwd)
    Call<ModifyPwdModel> modifyPwd(@FieldMap Map<String, String> map);

}
