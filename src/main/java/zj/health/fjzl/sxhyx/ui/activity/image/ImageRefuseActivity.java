package zj.health.fjzl.sxhyx.ui.activity.image;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ImageBaseModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ImageRefreshListEvent;
import zj.health.fjzl.sxhyx.event.ImageRefuseSuccessEvent;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 退回放射病例：填写理由后提交，成功后关闭详情并刷新列表
 */
public class ImageRefuseActivity extends MyBaseActivity {

    @BindView(R.id.mImageRefuseReasonEdt)
    EditText mImageRefuseReasonEdt;

    private String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_refuse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("退回病例");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.mImageRefuseBtn)
    public void submit() {
        if (TextUtils.isEmpty(mImageRefuseReasonEdt.getText())) {
            Trace.show(this, "请填写退回理由");
            return;
        }
        final String reason = mImageRefuseReasonEdt.getText().toString();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", id);
                map.put("reason", reason);
                ApiFactory.getImageApi()
                        .refuseCase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.refuse", "4", "1.0.0", map)))
                        .enqueue(new Callback<ImageBaseModel>() {
                            @Override
                            public void onResponse(Call<ImageBaseModel> call, Response<ImageBaseModel> response) {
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
                            }
                        });
            }
        });
    }
}
