package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.byteam.superadapter.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordPathologyAdapter;
import zj.health.fjzl.sxhyx.data.model.PathologyReportDetailModel;
import zj.health.fjzl.sxhyx.data.model.PathologySlideModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 病理报告详情：报告来自 getReportDetail，评价由详情页传入，切片来自 slideList
 */
public class PathologyReportDetailActivity extends MyBaseActivity {

    @BindView(R.id.mPathologyReportDetailLiL)
    LinearLayout mPathologyReportDetailLiL;
    @BindView(R.id.mPathologyReportEstimateExpertTxt)
    TextView mPathologyReportEstimateExpertTxt;
    @BindView(R.id.mPathologyReportOpinionExpertTxt)
    TextView mPathologyReportOpinionExpertTxt;
    @BindView(R.id.mPathologyReportGenerallySeeTxt)
    TextView mPathologyReportGenerallySeeTxt;
    @BindView(R.id.mPathologyReportEstimateDiagnosisTxt)
    TextView mPathologyReportEstimateDiagnosisTxt;
    @BindView(R.id.mPathologyReportEstimateGenerallySeeTxt)
    TextView mPathologyReportEstimateGenerallySeeTxt;
    @BindView(R.id.mPathologyReportDateTxt)
    TextView mPathologyReportDateTxt;
    @BindView(R.id.mPathologyReportDetailSlideTxt)
    TextView mPathologyReportDetailSlideTxt;
    @BindView(R.id.mPathologyReportDetailReV)
    RecyclerView mPathologyReportDetailReV;

    private String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pathology_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("病理报告");
        /*评价由详情页传入*/
        mPathologyReportEstimateGenerallySeeTxt.setText(getIntent().getStringExtra("estGenerallySee"));
        mPathologyReportEstimateDiagnosisTxt.setText(getIntent().getStringExtra("estDiagnosis"));
        mPathologyReportEstimateExpertTxt.setText(getIntent().getStringExtra("estComments"));
        mPathologyReportDetailReV.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                ApiFactory.getPathologyApi().getReportDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.case.report.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<PathologyReportDetailModel>() {
                    @Override
                    public void onResponse(Call<PathologyReportDetailModel> call, Response<PathologyReportDetailModel> response) {
                        if (response.body() == null) {
                            Trace.show(PathologyReportDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            mPathologyReportOpinionExpertTxt.setText(response.body().getDiagnosis());
                            mPathologyReportGenerallySeeTxt.setText(response.body().getGennerally_see());
                            mPathologyReportDateTxt.setText(response.body().getTime());
                            mPathologyReportDetailLiL.animate().alpha(1).setDuration(800);
                        } else {
                            Trace.show(PathologyReportDetailActivity.this, response.body().getRet_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologyReportDetailModel> call, Throwable t) {
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                    }
                });
            }
        });

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                ApiFactory.getPathologyApi().slideList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.slide.list", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<PathologySlideModel>() {
                    @Override
                    public void onResponse(Call<PathologySlideModel> call, Response<PathologySlideModel> response) {
                        if (response.body() == null) {
                            Trace.show(PathologyReportDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            fillSlide(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologySlideModel> call, Throwable t) {
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 没有切片时隐藏标题和列表；点切片打开浏览页
     */
    private void fillSlide(final PathologySlideModel body) {
        if (body.getList_slide().size() == 0) {
            mPathologyReportDetailSlideTxt.setVisibility(View.GONE);
            mPathologyReportDetailReV.setVisibility(View.GONE);
        } else {
            RecordPathologyAdapter adapter = new RecordPathologyAdapter(this, body.getList_slide(), R.layout.item_record_image);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position) {
                    Intent intent = new Intent(PathologyReportDetailActivity.this, GenerallySeeActivity.class);
                    intent.putExtra("slide_url", body.getList_slide().get(position).getSlide_url());
                    startActivity(intent);
                }
            });
            mPathologyReportDetailReV.setAdapter(adapter);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
