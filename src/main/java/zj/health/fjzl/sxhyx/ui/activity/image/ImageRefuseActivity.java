package zj.health.fjzl.sxhyx.ui.activity.image;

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
import zj.health.fjzl.sxhyx.data.model.ImageBaseModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ImageRefreshListEvent;
import zj.health.fjzl.sxhyx.event.ImageRefuseSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.RefuseActivity;
import zj.remote.baselibrary.util.Trace;

/**
 * 退回放射病例：填写理由后提交，成功后关闭详情并刷新列表
 */
public class ImageRefuseActivity extends RefuseActivity {

    @Override
    protected String title() {
        return "退回病例";
    }

    @Override
    protected String hint() {
        return "请填写退回理由";
    }

    @Override
    protected void refuse(String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("case_id", id);
        map.put("reason", reason);
        ApiFactory.getImageApi()
                .refuseCase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.refuse", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                .enqueue(new Callback<ImageBaseModel>() {
                    @Override
                    public void onResponse(Call<ImageBaseModel> call, Response<ImageBaseModel> response) {
                        if (response.body() == null) {
                            Trace.show(ImageRefuseActivity.this, response.message());
                            return;
                        }
                        Trace.e("image", "onResponse: " + response.body().getRet_info());
                        Trace.show(ImageRefuseActivity.this, response.body().getRet_info());
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            EventBus.getDefault().post(new ImageRefuseSuccessEvent());
                            EventBus.getDefault().post(new ImageRefreshListEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageBaseModel> call, Throwable t) {
                        Trace.e("image", "onFailure: " + t.getMessage());
                        Trace.show(ImageRefuseActivity.this, t.getMessage());
                    }
                });
    }
}
