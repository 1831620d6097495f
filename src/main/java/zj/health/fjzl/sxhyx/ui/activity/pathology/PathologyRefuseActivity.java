package zj.health.fjzl.sxhyx.ui.activity.pathology;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.data.model.PathologyBaseModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.PathologyRefreshListEvent;
import zj.health.fjzl.sxhyx.event.PathologyRefuseSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.RefuseActivity;
import zj.remote.baselibrary.util.Trace;

/**
 * 退回病理申请：填写理由后提交，成功后关闭详情并刷新列表
 */
public class PathologyRefuseActivity extends RefuseActivity {

    @Override
    protected String title() {
        return "退回申请";
    }

    @Override
    protected String hint() {
        return "请填写退回理由";
    }

    @Override
    protected void refuse(String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("case_id", String.valueOf(id));
        map.put("reason_refuse", reason);
        ApiFactory.getPathologyApi().refuseCase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.case.refuse", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                .enqueue(new Callback<PathologyBaseModel>() {
            @Override
            public void onResponse(Call<PathologyBaseModel> call, Response<PathologyBaseModel> response) {
                if (response.body() == null) {
                    Trace.show(PathologyRefuseActivity.this, response.message());
                    return;
                }
                Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                    EventBus.getDefault().post(new PathologyRefuseSuccessEvent());
                    EventBus.getDefault().post(new PathologyRefreshListEvent());
                    finish();
                } else {
                    Trace.show(PathologyRefuseActivity.this, response.body().getRet_info());
                }
            }

            @Override
            public void onFailure(Call<PathologyBaseModel> call, Throwable t) {
                Trace.e("pathology", "onFailure: " + t.getMessage());
                Trace.show(PathologyRefuseActivity.this, t.getMessage());
            }
        });
    }
}
