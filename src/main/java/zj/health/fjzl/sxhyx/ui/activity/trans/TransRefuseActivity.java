/*
 * Supplies the title, hint and submit step for a shared refusal screen. refuse builds a request
 * map from the inherited id, a fixed status, the typed reason and the stored token. ParamsUtil
 * wraps the map into a JSON body, which is sent asynchronously through the trans API. A reply with
 * result code 200 posts two EventBus events and closes the screen. Any other reply, or a network
 * failure, only shows or logs a message.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.data.model.TransBaseModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.TransInRefreshListEvent;
import zj.health.fjzl.sxhyx.event.TransRefuseSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.RefuseActivity;
import zj.remote.baselibrary.util.Trace;

/**
 * 拒绝转诊：填写理由后提交转诊决策（status 3），成功后关闭详情并刷新转入列表
 */
public class TransRefuseActivity extends RefuseActivity {

    @Override
    protected String title() {
        return "拒绝转诊";
    }

    @Override
    protected String hint() {
        return "请填写拒绝理由";
    }

    @Override
    protected void refuse(String reason) {
        Map<String, String> map = new HashMap<>();
        // id comes from RefuseActivity; HashMap accepts a null value, so nothing here checks it
        // before sending.
        map.put("id", id);
        map.put("status", "3");
        map.put("reason", reason);
        map.put("token", AppContext.getString("token"));
        ApiFactory.getTransApi()
                .transDecision(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getNormalParams("api.turn.in.patient.deal.fresh", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                .enqueue(new Callback<TransBaseModel>() {
                    @Override
                    public void onResponse(Call<TransBaseModel> call, Response<TransBaseModel> response) {
                        // Retrofit leaves body null for non-2xx replies or an empty body, so the
                        // HTTP status message is shown instead.
                        if (response.body() == null) {
                            Trace.show(TransRefuseActivity.this, response.message());
                            return;
                        }
                        Trace.e("trans", "onResponse: " + response.body().getR());
                        // The server's info text is shown for every parsed reply, whether or not
                        // the result code is 200.
                        Trace.show(TransRefuseActivity.this, response.body().getI());
                        if (response.body().getR() == 200) {
                            // Events are posted before finish; EventBus hands them to subscribers
                            // registered elsewhere, and this screen does not wait for them.
                            EventBus.getDefault().post(new TransRefuseSuccessEvent());
                            EventBus.getDefault().post(new TransInRefreshListEvent());
                            finish();
                        } else {
                            Trace.e(response.body().getM());
                        }
                    }

                    @Override
                    public void onFailure(Call<TransBaseModel> call, Throwable t) {
                        Trace.e("trans", "onFailure: " + t.getMessage());
                        Trace.show(TransRefuseActivity.this, t.getMessage());
                    }
                });
    }
}
