/*
 * Shows one remote B-ultrasound case. The case id and status code arrive as intent extras, a pool
 * thread builds a JSON request for that id, and fillData writes a successful reply into the views
 * of activity_sonic_detail. BUltraSonicDetailActivity_ViewBinding assigns those views, so they are
 * null until its constructor runs and again after unbind. The status label and its colour come
 * from the intent's status code, not from the reply; every other field comes from the reply's
 * apply, patient and doctor parts. A reply with no body, or a failed call, shows a message and
 * leaves the screen unfilled.
 */
package zj.health.fjzl.sxhyx.ui.activity.sonic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.BUltraSonicDetailModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class BUltraSonicDetailActivity extends MyBaseActivity {
    /**
     * Intent keys. BUltraSonicMainActivity fills both with String.valueOf of the tapped row's
     * case_status and case_id, so both arrive as strings.
     */
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ID = "id";
    /**
     * Status code from the intent; fillData maps it to a label and a colour, and the detail reply
     * never changes it.
     */
    private String status;
    private String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Both extras are read once here: id is sent as case_id, and status drives the label in
        // fillData.
        id = getIntent().getStringExtra(EXTRA_ID);
        status = getIntent().getStringExtra(EXTRA_STATUS);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sonic_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("B超详情");
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * These view fields are package-private because BUltraSonicDetailActivity_ViewBinding assigns
     * them directly and sets them back to null in unbind.
     */
    @BindView(R.id.mSonicDetailLiL)
    LinearLayout mSonicDetailLiL;
    @BindView(R.id.mSonicDetailBaseTxt)
    TextView mSonicDetailBaseTxt;
    @BindView(R.id.mSonicDetailStatusTxt)
    TextView mSonicDetailStatusTxt;

    @BindView(R.id.mSonicDetailRefuseReasonTxt)
    TextView mSonicDetailRefuseReasonTxt;
    @BindView(R.id.mSonicDetailExamItemDaL)
    DataLayout mSonicDetailExamItemDaL;
    @BindView(R.id.mSonicDetailBriefHistoryDaL)
    DataLayout mSonicDetailBriefHistoryDaL;
    @BindView(R.id.mSonicDetailAdmissionDiagnosisDaL)
    DataLayout mSonicDetailAdmissionDiagnosisDaL;
    @BindView(R.id.mSonicDetailPurposeDaL)
    DataLayout mSonicDetailPurposeDaL;
    @BindView(R.id.mSonicDetailBcRoomDaL)
    DataLayout mSonicDetailBcRoomDaL;
    @BindView(R.id.mSonicDetailCommitTimeDaL)
    DataLayout mSonicDetailCommitTimeDaL;
    @BindView(R.id.mSonicDetailApproveTimeDaL)
    DataLayout mSonicDetailApproveTimeDaL;
    @BindView(R.id.mSonicDetailDiagnosisTimeDaL)
    DataLayout mSonicDetailDiagnosisTimeDaL;
    @BindView(R.id.mSonicDetailAppointmentTimeDaL)
    DataLayout mSonicDetailAppointmentTimeDaL;
    @BindView(R.id.mSonicDetailPatientPhoneDaL)
    DataLayout mSonicDetailPatientPhoneDaL;
    @BindView(R.id.mSonicDetailApplyHospitalDaL)
    DataLayout mSonicDetailApplyHospitalDaL;
    @BindView(R.id.mSonicDetailApplyDepartmentDaL)
    DataLayout mSonicDetailApplyDepartmentDaL;
    @BindView(R.id.mSonicDetailApplyDoctorDaL)
    DataLayout mSonicDetailApplyDoctorDaL;
    @BindView(R.id.mSonicDetailApplyDoctorPhoneDaL)
    DataLayout mSonicDetailApplyDoctorPhoneDaL;
    @BindView(R.id.mSonicDetailApplyTimeDaL)
    DataLayout mSonicDetailApplyTimeDaL;
    @BindView(R.id.mSonicDetailTopDoctorNameDaL)
    DataLayout mSonicDetailTopDoctorNameDaL;
    @BindView(R.id.mSonicDetailTopHospitalDaL)
    DataLayout mSonicDetailTopHospitalDaL;
    @BindView(R.id.mSonicDetailTopDoctorPhoneDaL)
    DataLayout mSonicDetailTopDoctorPhoneDaL;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The request is built on a ThreadPool worker; enqueue then runs the call asynchronously
        // and hands the result to the callback below.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> reqData = new HashMap<>();
                // String.valueOf turns the id extra into the case_id value. ParamsUtil wraps it
                // with the method name api.bc.case.detail and the API type and version from
                // AppConfig to make the JSON body.
                reqData.put("case_id", String.valueOf(id));
                Call<BUltraSonicDetailModel> call = ApiFactory.getBUltrasonicApi().getDetail(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                ParamsUtil.getParams("api.bc.case.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, reqData)));
                call.enqueue(new Callback<BUltraSonicDetailModel>() {
                    @Override
                    public void onResponse(Call<BUltraSonicDetailModel> call, Response<BUltraSonicDetailModel> response) {
                        // Retrofit leaves the body null for an unsuccessful HTTP status, so only
                        // the HTTP message is shown and nothing is filled.
                        if (response.body() == null) {
                            Trace.show(BUltraSonicDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("sonic", "onResponse: " + response.body().getRet_info());
                        // Only a reply with r == 200 and ret_code == 0 fills the views. Any other
                        // reply only logs, a failure is shown, and the fields keep what the layout
                        // gives them.
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            fillData(response.body());
                            // The container fades to full opacity only after the fields are
                            // filled, over AppConfig.ANIME_ALPHA_DURATION.
                            mSonicDetailLiL.animate().alpha(1).setDuration(AppConfig.ANIME_ALPHA_DURATION);
                        }
                    }

                    @Override
                    public void onFailure(Call<BUltraSonicDetailModel> call, Throwable t) {
                        // Network or conversion errors land here; the message is both logged and
                        // shown, and the views stay unfilled.
                        Trace.e("sonic", "onFailure: " + t.getMessage());
                        Trace.show(BUltraSonicDetailActivity.this, t.getMessage());
                    }
                });
            }
        });
    }

    private void fillData(BUltraSonicDetailModel bUltraSonicDetailModel) {
        // A non-empty reason is shown after the 退回理由 prefix; an empty or null one hides the row
        // with GONE, so it takes no space.
        if (!TextUtils.isEmpty(bUltraSonicDetailModel.getApply().getReason()))
            mSonicDetailRefuseReasonTxt.setText("退回理由：" + bUltraSonicDetailModel.getApply().getReason());
        else
            mSonicDetailRefuseReasonTxt.setVisibility(View.GONE);
        // The label shown for this.status, the code from the intent.
        String statusText = "";
        // These defaults hold for a code the switch does not list, such as "0": the label stays
        // empty and the text is black.
        int color = R.color.black;
        // status codes match BUltraSonicMainActivity.STATUS_*
        switch (this.status) {
            // Example: a row tapped with case_status 4 arrives as "4", so the label reads 已退回 in
            // orangeFF7B35.
            case "2":
                statusText = "未审批";
                color = R.color.gray666666;
                break;
            case "4":
                statusText = "已退回";
                color = R.color.orangeFF7B35;
                break;
            case "3":
                statusText = "待诊断";
                color = R.color.green42BC35;
                break;
            case "5":
                statusText = "已诊断";
                color = R.color.blue1C97FC;
                break;
        }
        mSonicDetailStatusTxt.setText(statusText);
        mSonicDetailStatusTxt.setTextColor(getResources().getColor(color));
        // Patient name, sex and age share one line, joined with three spaces between them.
        mSonicDetailBaseTxt.setText(bUltraSonicDetailModel.getPatient().getName() + "   " +
                bUltraSonicDetailModel.getPatient().getSex() + "   " + bUltraSonicDetailModel.getPatient().getAge());
        // Each DataLayout row takes its right-hand text straight from the reply: exam item,
        // history, diagnosis, purpose, room and the time fields all come from getApply().
        mSonicDetailExamItemDaL.setRightText(bUltraSonicDetailModel.getApply().getExam_item());
        mSonicDetailBriefHistoryDaL.setRightText(bUltraSonicDetailModel.getApply().getBrief_history());
        mSonicDetailAdmissionDiagnosisDaL.setRightText(bUltraSonicDetailModel.getApply().getAdmission_diagnosis());
        mSonicDetailPurposeDaL.setRightText(bUltraSonicDetailModel.getApply().getPurpose());
        mSonicDetailBcRoomDaL.setRightText(bUltraSonicDetailModel.getApply().getBc_room());
        mSonicDetailCommitTimeDaL.setRightText(bUltraSonicDetailModel.getApply().getCommit_time());
        mSonicDetailApproveTimeDaL.setRightText(bUltraSonicDetailModel.getApply().getApprove_time());
        mSonicDetailDiagnosisTimeDaL.setRightText(bUltraSonicDetailModel.getApply().getDiagnosis_time());
        mSonicDetailAppointmentTimeDaL.setRightText(bUltraSonicDetailModel.getApply().getAppointment_time());
        // Patient phone comes from getPatient(). The applying hospital, doctor and doctor phone,
        // and the top doctor's name, hospital and phone, come from getDoctor(). The department and
        // apply time still come from getApply().
        mSonicDetailPatientPhoneDaL.setRightText(bUltraSonicDetailModel.getPatient().getPhone());
        mSonicDetailApplyHospitalDaL.setRightText(bUltraSonicDetailModel.getDoctor().getHospital());
        mSonicDetailApplyDepartmentDaL.setRightText(bUltraSonicDetailModel.getApply().getDepartment());
        mSonicDetailApplyDoctorDaL.setRightText(bUltraSonicDetailModel.getDoctor().getDoctor());
        mSonicDetailApplyDoctorPhoneDaL.setRightText(bUltraSonicDetailModel.getDoctor().getDoctor_phone());
        mSonicDetailTopDoctorNameDaL.setRightText(bUltraSonicDetailModel.getDoctor().getTop_doctor());
        mSonicDetailTopHospitalDaL.setRightText(bUltraSonicDetailModel.getDoctor().getTop_hospital());
        mSonicDetailTopDoctorPhoneDaL.setRightText(bUltraSonicDetailModel.getDoctor().getTop_doctor_phone());
        mSonicDetailApplyTimeDaL.setRightText(bUltraSonicDetailModel.getApply().getApply_time());
    }
}
