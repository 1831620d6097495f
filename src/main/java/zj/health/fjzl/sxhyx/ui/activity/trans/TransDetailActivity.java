package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.TransBaseModel;
import zj.health.fjzl.sxhyx.data.model.TransDetailModelTrans;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.TransInRefreshListEvent;
import zj.health.fjzl.sxhyx.event.TransOutRefreshListEvent;
import zj.health.fjzl.sxhyx.event.TransRefuseSuccessEvent;
import zj.remote.baselibrary.util.NormalUtils;
import zj.remote.baselibrary.util.PreferenceUtils;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class TransDetailActivity extends MyBaseActivity {

    public static final String STATUS_DEFAULT = "";
    public static final String STATUS_WAIT = "同意/拒绝";
    public static final String STATUS_REFUSE = "拒绝";
    public static final String STATUS_SUBMIT = "提交";

    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ISFROMNET = "isFromNet";

    @BindView(R.id.mTransDetailTransTitleLiL)
    LinearLayout mTransDetailTransTitleLiL;
    @BindView(R.id.mTransDetailHospitalizationIdDaL)
    DataLayout mTransDetailHospitalizationIdDaL;
    @BindView(R.id.mTransDetailPatientNameDaL)
    DataLayout mTransDetailPatientNameDaL;
    @BindView(R.id.mTransDetailPatientSexDaL)
    DataLayout mTransDetailPatientSexDaL;
    @BindView(R.id.mTransDetailPatientAgeDaL)
    DataLayout mTransDetailPatientAgeDaL;
    @BindView(R.id.mTransDetailPatientIdDaL)
    DataLayout mTransDetailPatientIdDaL;
    @BindView(R.id.mTransDetailPatientAddressDaL)
    DataLayout mTransDetailPatientAddressDaL;
    @BindView(R.id.mTransDetailPatientPhoneDaL)
    DataLayout mTransDetailPatientPhoneDaL;
    @BindView(R.id.mTransDetailPatientOtherPhoneDaL)
    DataLayout mTransDetailPatientOtherPhoneDaL;
    @BindView(R.id.mTransDetailMainDiagnosisTxt)
    TextView mTransDetailMainDiagnosisTxt;
    @BindView(R.id.mTransDetailTDaL)
    DataLayout mTransDetailTDaL;
    @BindView(R.id.mTransDetailPDaL)
    DataLayout mTransDetailPDaL;
    @BindView(R.id.mTransDetailRDaL)
    DataLayout mTransDetailRDaL;
    @BindView(R.id.mTransDetailBPDaL)
    DataLayout mTransDetailBPDaL;
    @BindView(R.id.mTransDetailIllnessReasonTxt)
    TextView mTransDetailIllnessReasonTxt;
    @BindView(R.id.mTransDetailReasonTxt)
    TextView mTransDetailReasonTxt;
    @BindView(R.id.mTransDetailDegreeDaL)
    DataLayout mTransDetailDegreeDaL;
    @BindView(R.id.mTransDetailInsulateDaL)
    DataLayout mTransDetailInsulateDaL;
    @BindView(R.id.mTransDetailAssessmentDaL)
    DataLayout mTransDetailAssessmentDaL;
    @BindView(R.id.mTransDetailOtherReasonTxt)
    TextView mTransDetailOtherReasonTxt;
    @BindView(R.id.mTransDetailOutDaL)
    DataLayout mTransDetailOutDaL;
    @BindView(R.id.mTransDetailDoctorDaL)
    DataLayout mTransDetailDoctorDaL;
    @BindView(R.id.mTransDetailInDaL)
    DataLayout mTransDetailInDaL;
    @BindView(R.id.mTransDetailApplyTimeDaL)
    DataLayout mTransDetailApplyTimeDaL;
    @BindView(R.id.mTransDetailTransBodyLiL)
    LinearLayout mTransDetailTransBodyLiL;
    @BindView(R.id.mTransDetailFirBtn)
    Button mTransDetailFirBtn;
    @BindView(R.id.mTransDetailSecBtn)
    Button mTransDetailSecBtn;
    @BindView(R.id.mTransDetailToolDaL)
    DataLayout mTransDetailToolDaL;
    @BindView(R.id.mTransDetailRefuseReasonTxt)
    TextView mTransDetailRefuseReasonTxt;
    @BindView(R.id.mTransDetailLiL)
    LinearLayout mTransDetailLiL;

    private String status = STATUS_DEFAULT;
    private boolean isFromNet;
    private String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        status = getIntent().getStringExtra(EXTRA_STATUS);
        id = getIntent().getStringExtra(EXTRA_ID);
        isFromNet = getIntent().getBooleanExtra(EXTRA_ISFROMNET,true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trans_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("转诊详情");
        switch (status) {
            case STATUS_DEFAULT:
                break;

            case STATUS_WAIT:
                mTransDetailFirBtn.setVisibility(View.VISIBLE);
                mTransDetailSecBtn.setVisibility(View.VISIBLE);
                break;

            case STATUS_REFUSE:
                mTransDetailRefuseReasonTxt.setVisibility(View.VISIBLE);
                break;

            case STATUS_SUBMIT:
                mTransDetailFirBtn.setVisibility(View.VISIBLE);
                mTransDetailFirBtn.setText("提交");
                mTransDetailPatientSexDaL.setVisibility(View.GONE);
                mTransDetailPatientAgeDaL.setVisibility(View.GONE);
                mTransDetailPatientOtherPhoneDaL.setVisibility(View.GONE);
                break;

            default:

                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (isFromNet) {
            getDataFromNet();
        } else {
            fillDataFromPre();
        }
    }

    private void fillDataFromPre() {
        mTransDetailHospitalizationIdDaL.setRightText(AppContext.getTransString("trans_hospitalization_id"));
        mTransDetailPatientNameDaL.setRightText(AppContext.getTransString("trans_name"));
        mTransDetailPatientIdDaL.setRightText(AppContext.getTransString("trans_id_card"));
        mTransDetailPatientAddressDaL.setRightText(AppContext.getTransString("trans_address"));
        mTransDetailPatientPhoneDaL.setRightText(AppContext.getTransString("trans_phone"));
        mTransDetailPatientOtherPhoneDaL.setRightText(AppContext.getTransString("trans_other_phone"));
        mTransDetailMainDiagnosisTxt.setText(AppContext.getTransString("trans_main_diagnosis"));
        mTransDetailTDaL.setRightText(AppContext.getTransString("trans_vital_signs_t"));
        mTransDetailPDaL.setRightText(AppContext.getTransString("trans_vital_signs_p"));
        mTransDetailRDaL.setRightText(AppContext.getTransString("trans_vital_signs_r"));
        mTransDetailBPDaL.setRightText(AppContext.getTransString("trans_vital_signs_b") + "/" + AppContext.getTransString("trans_vital_signs_s"));
        mTransDetailIllnessReasonTxt.setText(AppContext.getTransString("trans_illness"));
        mTransDetailReasonTxt.setText(AppContext.getTransString("trans_reason"));
        mTransDetailDegreeDaL.setRightText(AppContext.getTransString("trans_danger_level"));
        String insulate = AppContext.getTransString("trans_require_content");
        if (TextUtils.isEmpty(insulate)) {
            insulate = "无";
        }
        mTransDetailInsulateDaL.setRightText(insulate);
        mTransDetailToolDaL.setRightText("自己转运");
        mTransDetailAssessmentDaL.setRightText(AppContext.getTransString("trans_assessment"));
        mTransDetailOtherReasonTxt.setText(AppContext.getTransString("trans_temp3"));
        mTransDetailOutDaL.setRightText(AppContext.getTransString("trans_hospital_out") + " " + AppContext.getTransString("trans_department_out"));
        mTransDetailDoctorDaL.setRightText(AppContext.getTransString("trans_doctor_name") + " " + AppContext.getTransString("trans_doctor_phone"));
        mTransDetailInDaL.setRightText(AppContext.getTransString("trans_hospital_in") + " " + AppContext.getTransString("trans_department_in"));
        mTransDetailApplyTimeDaL.setRightText(AppContext.getTransString("trans_living_time"));

        mTransDetailLiL.animate().setDuration(800).alpha(1);
    }

    private void getDataFromNet() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(id));
                map.put("token", AppContext.getString("token"));
                ApiFactory.getTransApi()
                        .transPatientInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.turn.patient.infor", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                        .enqueue(new Callback<TransDetailModelTrans>() {
                            @Override
                            public void onResponse(Call<TransDetailModelTrans> call, Response<TransDetailModelTrans> response) {
                                if (response.body() == null) {
                                    Trace.show(TransDetailActivity.this, response.message());
                                    return;
                                }
                                Trace.e("trans", "onResponse: " + response.body().getR());
                                if (response.body().getR() == 200 && response.body().getModel() != null) {
                                    fillData(response.body().getModel());
                                    mTransDetailLiL.animate().setDuration(800).alpha(1);
                                } else {
                                    Trace.e(response.body().getM());
                                }
                            }

                            @Override
                            public void onFailure(Call<TransDetailModelTrans> call, Throwable t) {
                                Trace.e("trans", "onFailure: " + t.getMessage());
                                Trace.show(TransDetailActivity.this, t.getMessage());
                            }
                        });
            }
        });
    }

    private void fillData(TransDetailModelTrans.ModelBean data) {
        mTransDetailRefuseReasonTxt.setText("退回理由："+data.getRefuse());
        mTransDetailHospitalizationIdDaL.setRightText(String.valueOf(data.getHospitalization_id()));
        mTransDetailPatientNameDaL.setRightText(data.getName());
        mTransDetailPatientSexDaL.setRightText(data.getSex());
        mTransDetailPatientAgeDaL.setRightText(data.getAge());
        mTransDetailPatientIdDaL.setRightText(data.getId_card());
        mTransDetailPatientAddressDaL.setRightText(data.getAddress());
        mTransDetailPatientPhoneDaL.setRightText(data.getPhone());
        mTransDetailPatientOtherPhoneDaL.setRightText(data.getOther_phone());
        mTransDetailMainDiagnosisTxt.setText(data.getMain_diagnosis());
        mTransDetailPDaL.setRightText(data.getVital_signs_p() + "次/分");
        mTransDetailRDaL.setRightText(data.getVital_signs_r() + "次/分");
        mTransDetailTDaL.setRightText(data.getVital_signs_t() + "℃");
        mTransDetailBPDaL.setRightText(data.getVital_signs_b() + "/" + data.getVital_signs_s() + "mmHg");
        mTransDetailIllnessReasonTxt.setText(data.getIllness_and_reason());
        mTransDetailReasonTxt.setText(data.getReason());
        mTransDetailDegreeDaL.setRightText(data.getDanger_level());
        mTransDetailInsulateDaL.setRightText(data.getRequire_content());
        mTransDetailToolDaL.setRightText(data.getTool());
        mTransDetailAssessmentDaL.setRightText(data.getAssessment());
        mTransDetailOtherReasonTxt.setText(data.getOther_require());
        mTransDetailOutDaL.setRightText(data.getHospital_out() + " " + data.getDepartment_out());
        mTransDetailDoctorDaL.setRightText(data.getDoctor_name() + " " + data.getDoctor_phone());
        mTransDetailInDaL.setRightText(data.getHospital_in() + " " + data.getDepartment_in());
        mTransDetailApplyTimeDaL.setRightText(data.getLiving_time());
    }

    @OnClick(R.id.mTransDetailFirBtn)
    public void firstClick() {
        if (status.equals(STATUS_WAIT)) {
            transDecision("2", "");
        } else if (status.equals(STATUS_SUBMIT)) {
            transSubmit();
        }
    }

    private void transSubmit() {
        if (NormalUtils.avoidManyClicks(mTransDetailFirBtn, 2000)) {
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("token", AppContext.getString("token"));
                map.put("hospitalization_id", mTransDetailHospitalizationIdDaL.getRightText());
                map.put("name", mTransDetailPatientNameDaL.getRightText());
                map.put("id_card", mTransDetailPatientIdDaL.getRightText());
                map.put("address", mTransDetailPatientAddressDaL.getRightText());
                map.put("phone", mTransDetailPatientPhoneDaL.getRightText());
                map.put("other_phone", AppContext.getTransString("trans_other_phone"));
                map.put("main_tell", AppContext.getTransString("trans_main_tell"));
                map.put("main_diagnosis", AppContext.getTransString("trans_main_diagnosis"));
                map.put("vital_signs_t", mTransDetailTDaL.getRightText());
                map.put("vital_signs_p", mTransDetailPDaL.getRightText());
                map.put("vital_signs_r", mTransDetailRDaL.getRightText());
                map.put("vital_signs_b", AppContext.getTransString("trans_vital_signs_b"));
                map.put("vital_signs_s", AppContext.getTransString("trans_vital_signs_s"));
                map.put("illness", AppContext.getTransString("trans_illness"));
                map.put("reason", AppContext.getTransString("trans_reason"));
                map.put("danger_level", mTransDetailDegreeDaL.getRightText());
                map.put("assessment", AppContext.getTransString("trans_assessment"));
                map.put("isolation_requirements", AppContext.getTransString("trans_isolation_requirements"));
                String insulate = mTransDetailInsulateDaL.getRightText();
                if (insulate.equals("无")) {
                    insulate = "";
                }
                map.put("require_content", insulate);
                map.put("temp3", mTransDetailOtherReasonTxt.getText().toString());
                map.put("hospital_out", AppContext.getTransString("trans_hospital_out"));
                map.put("hospital_out_id", AppContext.getTransString("trans_hospital_out_id"));
                map.put("department_out", AppContext.getTransString("trans_department_out"));
                map.put("department_out_id", AppContext.getTransString("trans_department_out_id"));
                map.put("hospital_in", AppContext.getTransString("trans_hospital_in"));
                map.put("hospital_in_id", AppContext.getTransString("trans_hospital_in_id"));
                map.put("department_in", AppContext.getTransString("trans_department_in"));
                map.put("department_in_id", AppContext.getTransString("trans_department_in_id"));
                map.put("doctor_name", AppContext.getTransString("trans_doctor_name"));
                map.put("doctor_phone", AppContext.getTransString("trans_doctor_phone"));
                map.put("tool", "1");
                map.put("degree", "2");
                map.put("type", "1");
                map.put("living_time", AppContext.getTransString("trans_living_time"));
                map.put("advance_time", "5");
                map.put("bed_type", "1");
                map.put("illness_need", "010");
                ApiFactory.getTransApi()
                        .transSubmit(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getNormalParams("api.transfer.turn.application", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                        .enqueue(new Callback<TransBaseModel>() {
                            @Override
                            public void onResponse(Call<TransBaseModel> call, Response<TransBaseModel> response) {
                                if (response.body() == null) {
                                    Trace.show(TransDetailActivity.this, response.message());
                                    return;
                                }
                                Trace.e("trans", "onResponse: " + response.body().getR());
                                if (response.body().getI().equals("转诊申请提交成功")) {
                                    Trace.show(TransDetailActivity.this, "提交成功");
                                    clear();
                                    startActivity(new Intent(TransDetailActivity.this, TransMainActivity.class));

                                    EventBus.getDefault().post(new TransOutRefreshListEvent());

                                    finish();
                                } else {
                                    Trace.e(response.body().getM());
                                    Trace.show(TransDetailActivity.this, response.body().getI());
                                }
                            }

                            @Override
                            public void onFailure(Call<TransBaseModel> call, Throwable t) {
                                Trace.e("trans", "onFailure: " + t.getMessage());
                                Trace.show(TransDetailActivity.this, t.getMessage());
                            }
                        });
            }
        });
    }

    private void clear() {
        PreferenceUtils.clear(this, "TRANS");
    }

    @OnClick(R.id.mTransDetailSecBtn)
    public void secondClick() {
        Intent intent = new Intent(this, TransRefuseActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void transDecision(final String status, final String reason) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(id));
                map.put("status", status);
                map.put("reason", reason);
                map.put("token", AppContext.getString("token"));
                ApiFactory.getTransApi()
                        .transDecision(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getNormalParams("api.turn.in.patient.deal.fresh", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                        .enqueue(new Callback<TransBaseModel>() {
                            @Override
                            public void onResponse(Call<TransBaseModel> call, Response<TransBaseModel> response) {
                                if (response.body() == null) {
                                    Trace.show(TransDetailActivity.this, response.message());
                                    return;
                                }
                                Trace.e("trans", "onResponse: " + response.body().getR());

                                Trace.show(TransDetailActivity.this, response.body().getI());
                                if (response.body().getI().contains("成功")) {
                                    EventBus.getDefault().post(new TransInRefreshListEvent());

                                    finish();
                                } else {
                                    Trace.e(response.body().getM());
                                }
                            }

                            @Override
                            public void onFailure(Call<TransBaseModel> call, Throwable t) {
                                Trace.e("trans", "onFailure: " + t.getMessage());
                                Trace.show(TransDetailActivity.this, t.getMessage());
                            }
                        });
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TransRefuseSuccessEvent transRefuseSuccessEvent) {
        finish();
    }
}
