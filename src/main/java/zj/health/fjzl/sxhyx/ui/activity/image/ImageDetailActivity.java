/*
 * Shows one radiology case and lets the user act on it according to the status it was opened with.
 * The id and status extras are read first. initData then queues a detail request and, only for
 * status "5", a report request; their callbacks fill the views through fillData and fillReport.
 * The status extra, not the server reply, picks the label and buttons, and firstClick branches on
 * it again. The screen listens on EventBus between initEvent and onDestroy and closes itself on a
 * refuse event or after a successful agree.
 */
package zj.health.fjzl.sxhyx.ui.activity.image;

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

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ImageBaseModel;
import zj.health.fjzl.sxhyx.data.model.ImageDetailModel;
import zj.health.fjzl.sxhyx.data.model.ImageReportDetailModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ImageRefreshListEvent;
import zj.health.fjzl.sxhyx.event.ImageRefuseSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 放射病例详情：由列表传入的状态决定按钮（2 同意/退回，3 填写报告，5 显示报告），病历按钮打开带附件的电子病历
 */
public class ImageDetailActivity extends MyBaseActivity {

    /**
     * Wraps the detail content. The only change this class makes to it is animating its alpha to 1
     * after a successful detail reply.
     */
    @BindView(R.id.mImageDetailLiL)
    LinearLayout mImageDetailLiL;
    @BindView(R.id.mImageDetailStatusTxt)
    TextView mImageDetailStatusTxt;
    @BindView(R.id.mImageDetailBaseTxt)
    TextView mImageDetailBaseTxt;
    @BindView(R.id.mImageDetailRefuseReasonTxt)
    TextView mImageDetailRefuseReasonTxt;
    @BindView(R.id.mImageDetailPatientMarriageDaL)
    DataLayout mImageDetailPatientMarriageDaL;
    @BindView(R.id.mImageDetailPatientNationDaL)
    DataLayout mImageDetailPatientNationDaL;
    @BindView(R.id.mImageDetailPatientJobDaL)
    DataLayout mImageDetailPatientJobDaL;
    @BindView(R.id.mImageDetailPatientIdDaL)
    DataLayout mImageDetailPatientIdDaL;
    @BindView(R.id.mImageDetailIdDaL)
    DataLayout mImageDetailIdDaL;
    @BindView(R.id.mImageDetailPatientAddressDaL)
    DataLayout mImageDetailPatientAddressDaL;
    @BindView(R.id.mImageDetailPatientPhoneDaL)
    DataLayout mImageDetailPatientPhoneDaL;
    @BindView(R.id.mImageDetailApplyHospitalDaL)
    DataLayout mImageDetailApplyHospitalDaL;
    @BindView(R.id.mImageDetailApplyDepartmentDaL)
    DataLayout mImageDetailApplyDepartmentDaL;
    @BindView(R.id.mImageDetailApplyDoctorDaL)
    DataLayout mImageDetailApplyDoctorDaL;
    @BindView(R.id.mImageDetailDoctorPhoneDaL)
    DataLayout mImageDetailDoctorPhoneDaL;
    @BindView(R.id.mImageDetailApplyTimeDaL)
    DataLayout mImageDetailApplyTimeDaL;
    /**
     * Made visible only by fillReport, so it appears only for status "5" and only when the report
     * reply succeeds.
     */
    @BindView(R.id.mImageDetailReportLiL)
    LinearLayout mImageDetailReportLiL;
    @BindView(R.id.mImageDetailDiagnosisTxt)
    TextView mImageDetailDiagnosisTxt;
    @BindView(R.id.mImageDetailGenerallySeeTxt)
    TextView mImageDetailGenerallySeeTxt;
    @BindView(R.id.mImageDetailReportDateTxt)
    TextView mImageDetailReportDateTxt;
    /**
     * fillReport appends one row per report file here and nothing removes them, so each fillReport
     * call adds rows after any already present.
     */
    @BindView(R.id.mImageDetailFileLiL)
    LinearLayout mImageDetailFileLiL;
    /**
     * Shown by fillData for statuses "2" and "3"; what its click does also depends on status.
     */
    @BindView(R.id.mImageDetailFirBtn)
    Button mImageDetailFirBtn;
    /**
     * Shown by fillData only for status "2".
     */
    @BindView(R.id.mImageDetailSecBtn)
    Button mImageDetailSecBtn;

    /**
     * Intent extra keys. ImageMainActivity fills both with String.valueOf of the case bean's
     * status and id, so both arrive as strings.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_STATUS = "status";

    /**
     * Status code such as "2" to "5", set once from the intent and never updated here. initData,
     * fillData and firstClick all compare against it, so it must be non-null by the time initData
     * runs.
     */
    private String status;

    private String id;

    /**
     * Null until fillData stores the value from the detail reply; gotoRecord checks it before
     * opening the record screen.
     */
    private String ucmed_clinic_id;

    /**
     * Patient summary built in fillData as name, sex and age joined by three spaces. For example,
     * name "A", sex "F" and age 30 give "A   F   30". It is shown in the header and passed to
     * RecordMainActivity.
     */
    private String base;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Both values are read here because initData and the click handlers depend on them. A
        // missing extra leaves the field null.
        id = getIntent().getStringExtra(EXTRA_ID);
        status = getIntent().getStringExtra(EXTRA_STATUS);
    }

    /**
     * 病历：详情返回前 ucmed_clinic_id 为空，点击无效
     */
    @OnClick(R.id.mImageDetailRecordStB)
    public void gotoRecord() {
        // Passes the case id, the base summary, the clinic id and the image status flag, so the
        // record screen gets the case kind along with its identifiers.
        if (!TextUtils.isEmpty(ucmed_clinic_id)) {
            Intent intent = new Intent(this, RecordMainActivity.class);
            intent.putExtra(RecordMainActivity.EXTRA_STATUS, RecordMainActivity.STATUS_IMAGE);
            intent.putExtra(RecordMainActivity.EXTRA_BASE, base);
            intent.putExtra(RecordMainActivity.EXTRA_ID, id);
            intent.putExtra(RecordMainActivity.EXTRA_UCMED_CLINIC_ID, ucmed_clinic_id);
            startActivity(intent);
        }
    }

    /**
     * 状态 2 同意，状态 3 填写报告
     */
    @OnClick(R.id.mImageDetailFirBtn)
    public void firstClick() {
        // Only "2" and "3" act; for any other status a click is ignored, matching fillData showing
        // this button only for those two.
        if (status.equals("2")) {
            imageAgree();
        } else if (status.equals("3")) {
            // Only the case id is passed; the report screen gets no status or patient data from
            // here.
            Intent intent = new Intent(this, ImageWriteReportActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    /**
     * 退回，只在状态 2 时可见
     */
    @OnClick(R.id.mImageDetailSecBtn)
    public void secondClick() {
        // Opens the refuse screen for this case with the id under key "id". This screen does not
        // finish here and closes only when an ImageRefuseSuccessEvent arrives.
        Intent intent = new Intent(this, ImageRefuseActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("放射详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Detail request. The body is ParamsUtil's JSON built from the method name
        // "api.pacs.top.case.detail", the API type and version, and a map holding case_id. The
        // call is queued from inside the ThreadPool task and answered through the callback below.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                ApiFactory.getImageApi().getDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<ImageDetailModel>() {
                    @Override
                    public void onResponse(Call<ImageDetailModel> call, Response<ImageDetailModel> response) {
                        // A reply without a parsed body shows response.message(). The content
                        // stays unfilled because fillData is never reached.
                        if (response.body() == null) {
                            Trace.show(ImageDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("image", "onResponse: " + response.body().getRet_info());
                        // Success needs both r == 200 and ret_code == 0. Any other combination is
                        // only logged, with no message to the user and the content left unfilled.
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            fillData(response.body());
                            // The fade-in is started after fillData, so the content is already
                            // filled when it becomes visible.
                            mImageDetailLiL.animate().alpha(1).setDuration(AppConfig.ANIME_ALPHA_DURATION);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageDetailModel> call, Throwable t) {
                        Trace.e("image", "onFailure: " + t.getMessage());
                        Trace.show(ImageDetailActivity.this, t.getMessage());
                    }
                });
            }
        });

        // 已诊断的病例加载报告
        if (status.equals("5")) {
            // Sent independently of the detail request, so the two replies can arrive in either
            // order. This is harmless because fillReport touches only the report views, and
            // fillData never does.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new HashMap<>();
                    map.put("case_id", String.valueOf(id));
                    ApiFactory.getImageApi().getReportDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.report.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<ImageReportDetailModel>() {
                        @Override
                        public void onResponse(Call<ImageReportDetailModel> call, Response<ImageReportDetailModel> response) {
                            // Handled like the detail reply: a null body shows the message, and a
                            // non-success code is only logged, leaving the report section hidden.
                            if (response.body() == null) {
                                Trace.show(ImageDetailActivity.this, response.message());
                                return;
                            }
                            Trace.e("image", "onResponse: " + response.body().getRet_info());
                            if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                                fillReport(response.body());
                            }
                        }

                        @Override
                        public void onFailure(Call<ImageReportDetailModel> call, Throwable t) {
                            Trace.e("image", "onFailure: " + t.getMessage());
                            Trace.show(ImageDetailActivity.this, t.getMessage());
                        }
                    });
                }
            });
        }
    }

    /**
     * Reveals the report section, fills the diagnosis, the see text and the diagnosis time, then
     * adds one clickable row per file. A null or empty list adds no rows.
     */
    private void fillReport(ImageReportDetailModel model) {
        mImageDetailReportLiL.setVisibility(View.VISIBLE);
        mImageDetailDiagnosisTxt.setText(model.getDiagnosis());
        mImageDetailGenerallySeeTxt.setText(model.getGennerally_see());
        mImageDetailReportDateTxt.setText(model.getDiagnosis_time());
        if (model.getList() != null) {
            // 每个报告文件一行，点击在查看页打开
            for (final ImageReportDetailModel.ListBean file : model.getList()) {
                // Inflated with mImageDetailFileLiL as parent but attachToRoot false, so the row
                // gets that container's layout params and is attached by the addView below. The
                // cast requires the item layout's root to be a TextView.
                TextView fileTxt = (TextView) getLayoutInflater().inflate(R.layout.item_image_report_file, mImageDetailFileLiL, false);
                fileTxt.setText(file.getFile_name());
                // Each listener captures its own final file. Tapping a row opens
                // GenerallySeeActivity with that file's real path under "slide_url".
                fileTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ImageDetailActivity.this, GenerallySeeActivity.class);
                        intent.putExtra("slide_url", file.getReal_path());
                        startActivity(intent);
                    }
                });
                mImageDetailFileLiL.addView(fileTxt);
            }
        }
    }

    /**
     * Fills the header, the status and all patient and application rows from the detail reply, and
     * stores base and ucmed_clinic_id for gotoRecord. It expects getPatient() and getApply() to be
     * non-null, since both are read without a check.
     */
    private void fillData(ImageDetailModel model) {

        // A non-empty reason is shown with a prefix; for example, reason "X" becomes "退回理由：X". An
        // empty or null reason hides the line entirely.
        if (!TextUtils.isEmpty(model.getReason_refuse())) {
            String str = "退回理由：" + model.getReason_refuse();
            mImageDetailRefuseReasonTxt.setText(str);
        } else {
            mImageDetailRefuseReasonTxt.setVisibility(View.GONE);
        }

        base = model.getPatient().getName() + "   " + model.getPatient().getSex() + "   " + model.getPatient().getAge();
        ucmed_clinic_id = model.getUcmed_clinic_id();

        mImageDetailBaseTxt.setText(base);

        String statusStr;
        int color;
        // The label, color and buttons come from the status extra. "2" shows both buttons, and "3"
        // shows only the first and renames it. "4" and "5" leave the buttons untouched, and any
        // other value shows an empty label in black.
        switch (status) {
            case "2":
                color = R.color.gray666666;
                statusStr = "未审批";
                mImageDetailFirBtn.setVisibility(View.VISIBLE);
                mImageDetailSecBtn.setVisibility(View.VISIBLE);
                break;
            case "3":
                color = R.color.green42BC35;
                statusStr = "待诊断";
                mImageDetailFirBtn.setVisibility(View.VISIBLE);
                mImageDetailFirBtn.setText("填写报告");
                break;
            case "4":
                color = R.color.orangeFF7B35;
                statusStr = "已退回";
                break;
            case "5":
                color = R.color.blue1C97FC;
                statusStr = "已诊断";
                break;
            default:
                statusStr = "";
                color = R.color.black;
                break;
        }
        mImageDetailStatusTxt.setText(statusStr);
        // color holds a color resource id, so it is resolved through getResources() before being
        // applied.
        mImageDetailStatusTxt.setTextColor(getResources().getColor(color));

        mImageDetailPatientMarriageDaL.setRightText(model.getPatient().getMarriage());
        mImageDetailPatientNationDaL.setRightText(model.getPatient().getNation());
        mImageDetailPatientJobDaL.setRightText(model.getPatient().getJob());
        mImageDetailPatientIdDaL.setRightText(model.getPatient().getCard());
        mImageDetailIdDaL.setRightText(model.getPatient().getVisit_id());
        mImageDetailPatientAddressDaL.setRightText(model.getPatient().getAddress());
        mImageDetailPatientPhoneDaL.setRightText(model.getPatient().getPhone());

        mImageDetailApplyHospitalDaL.setRightText(model.getApply().getHospital_name());
        mImageDetailApplyDepartmentDaL.setRightText(model.getApply().getDepartments());
        mImageDetailApplyDoctorDaL.setRightText(model.getApply().getDoctor_name());
        mImageDetailDoctorPhoneDaL.setRightText(model.getApply().getDoctor_phone());
        mImageDetailApplyTimeDaL.setRightText(model.getApply().getApply_time());

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Registration lets onEvent receive ImageRefuseSuccessEvent; it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 同意：成功后刷新列表并关闭
     */
    private void imageAgree() {
        // Agree request, built like the detail request but with the method name
        // "api.pacs.top.case.agree".
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                ApiFactory.getImageApi().agreeCase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.agree", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                        .enqueue(new Callback<ImageBaseModel>() {
                    @Override
                    public void onResponse(Call<ImageBaseModel> call, Response<ImageBaseModel> response) {
                        // A null body, a non-success code or a failure keeps the screen open, so
                        // the user can press the button again.
                        if (response.body() == null) {
                            Trace.show(ImageDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("image", "onResponse: " + response.body().getRet_info());
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            // The refresh event is posted before finish so ImageMainActivity,
                            // which reloads on it, picks up the changed case.
                            EventBus.getDefault().post(new ImageRefreshListEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageBaseModel> call, Throwable t) {
                        Trace.e("image", "onFailure: " + t.getMessage());
                        Trace.show(ImageDetailActivity.this, t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), so no further events reach this screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 退回或提交报告成功后关闭
     */
    @Subscribe
    public void onEvent(ImageRefuseSuccessEvent event) {
        // Any ImageRefuseSuccessEvent closes this screen, without checking which case it concerns.
        finish();
    }
}
