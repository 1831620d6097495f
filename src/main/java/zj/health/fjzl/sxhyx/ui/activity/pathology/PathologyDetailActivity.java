/*
 * Shows one pathology case and lets the doctor act on it according to the status string from the
 * launching Intent. initData starts two independent requests from the thread pool, one for case
 * details and one for slide thumbnails, so fillData and fillSlide can finish in either order.
 * fillData fills the labelled rows, keeps the patient summary and clinic id for the record screen,
 * and uses the status to colour the label and show the action buttons. The click handlers branch
 * on the same status to approve the case, open the report editor, show the finished report or open
 * the refusal screen. The activity listens on EventBus and closes itself when a refusal succeeds.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.PathologyBaseModel;
import zj.health.fjzl.sxhyx.data.model.PathologyDetailModel;
import zj.health.fjzl.sxhyx.data.model.PathologySlideModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.PathologyRefreshListEvent;
import zj.health.fjzl.sxhyx.event.PathologyRefuseSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class PathologyDetailActivity extends MyBaseActivity {


    @BindView(R.id.mPathologyDetailLiL)
    LinearLayout mPathologyDetailLiL;
    @BindView(R.id.mPathologyDetailStatusTxt)
    TextView mPathologyDetailStatusTxt;
    @BindView(R.id.mPathologyDetailBaseTxt)
    TextView mPathologyDetailBaseTxt;
    @BindView(R.id.mPathologyDetailReportStB)
    StateButton mPathologyDetailReportStB;
    @BindView(R.id.mPathologyDetailRefuseReasonTxt)
    TextView mPathologyDetailRefuseReasonTxt;
    @BindView(R.id.mPathologyDetailPositionDaL)
    DataLayout mPathologyDetailPositionDaL;
    @BindView(R.id.mPathologyDetailTypeDaL)
    DataLayout mPathologyDetailTypeDaL;
    @BindView(R.id.mPathologyDetailMainNeedDaL)
    DataLayout mPathologyDetailMainNeedDaL;
    @BindView(R.id.mPathologyDetailMainDiagnoseDaL)
    DataLayout mPathologyDetailMainDiagnoseDaL;
    @BindView(R.id.mPathologyDetailImmuneDaL)
    DataLayout mPathologyDetailImmuneDaL;
    @BindView(R.id.mPathologyDetailSeeDaL)
    DataLayout mPathologyDetailSeeDaL;
    @BindView(R.id.mPathologyDetailFirstVisitDaL)
    DataLayout mPathologyDetailFirstVisitDaL;
    @BindView(R.id.mPathologyDetailIntroductionDaL)
    DataLayout mPathologyDetailIntroductionDaL;
    @BindView(R.id.mPathologyDetailPatientMarriageDaL)
    DataLayout mPathologyDetailPatientMarriageDaL;
    @BindView(R.id.mPathologyDetailPatientNationDaL)
    DataLayout mPathologyDetailPatientNationDaL;
    @BindView(R.id.mPathologyDetailPatientJobDaL)
    DataLayout mPathologyDetailPatientJobDaL;
    @BindView(R.id.mPathologyDetailPatientIdDaL)
    DataLayout mPathologyDetailPatientIdDaL;
    @BindView(R.id.mPathologyDetailIdDaL)
    DataLayout mPathologyDetailIdDaL;
    @BindView(R.id.mPathologyDetailPatientAddressDaL)
    DataLayout mPathologyDetailPatientAddressDaL;
    @BindView(R.id.mPathologyDetailPatientPhoneDaL)
    DataLayout mPathologyDetailPatientPhoneDaL;
    @BindView(R.id.mPathologyDetailApplyHospitalDaL)
    DataLayout mPathologyDetailApplyHospitalDaL;
    @BindView(R.id.mPathologyDetailApplyDepartmentDaL)
    DataLayout mPathologyDetailApplyDepartmentDaL;
    @BindView(R.id.mPathologyDetailApplyDoctorDaL)
    DataLayout mPathologyDetailApplyDoctorDaL;
    @BindView(R.id.mPathologyDetailDoctorPhoneDaL)
    DataLayout mPathologyDetailDoctorPhoneDaL;
    @BindView(R.id.mPathologyDetailApplyTimeDaL)
    DataLayout mPathologyDetailApplyTimeDaL;
    @BindView(R.id.mPathologySlideTxt)
    TextView mPathologySlideTxt;
    @BindView(R.id.mPathologyDetailReV)
    RecyclerView mPathologyDetailReV;
    @BindView(R.id.mPathologyDetailFirBtn)
    Button mPathologyDetailFirBtn;
    @BindView(R.id.mPathologyDetailSecBtn)
    Button mPathologyDetailSecBtn;

    /**
     * Extra keys read in doSthBeforeSetView; the id is also forwarded under the literal "id" to
     * every screen this one opens.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_STATUS = "status";
    /**
     * Same key as the literal "estimate" that firstClick uses to pass is_estimate to the report
     * editor.
     */
    public static final String EXTRA_ESTIMATE = "estimate";

    /**
     * Comes only from the Intent and is never updated from the server response. "2" is unapproved,
     * "3" awaiting diagnosis, "4" returned, "5" diagnosed; any other value gives a blank black
     * label.
     */
    private String status;

    private String id;

    /**
     * Set by fillData from the detail response; while it is empty, gotoRecord does nothing.
     */
    private String ucmed_clinic_id;

    /**
     * These four fields are copied from the detail response and forwarded to the report screens;
     * until that response succeeds they are null.
     */
    private String is_estimate;

    private String estGenerallySee;
    private String estDiagnosis;
    private String estComments;

    /**
     * Patient summary built in fillData, shown in the header and passed on to the record screen.
     */
    private String base;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        id = getIntent().getStringExtra(EXTRA_ID);
        status = getIntent().getStringExtra(EXTRA_STATUS);
    }

    @OnClick(R.id.mPathologyDetailRecoB)
    public void gotoRecord() {
        // Guards against a click before the detail response has arrived, or when the server sent
        // no clinic id.
        if (!TextUtils.isEmpty(ucmed_clinic_id)) {
            Intent intent = new Intent(this, RecordMainActivity.class);
            intent.putExtra("status", "from_default");
            intent.putExtra("base", base);
            intent.putExtra("id", String.valueOf(id));
            intent.putExtra("ucmed_clinic_id", ucmed_clinic_id);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mPathologyDetailReportStB)
    public void gotoReport() {
        // Only a diagnosed case ("5") opens the finished report, with the three estimate texts
        // loaded from the detail response. fillData also makes this button clickable only for "5".
        if (status.equals("5")) {
            Intent intent = new Intent(this, PathologyReportDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("estGenerallySee", estGenerallySee);
            intent.putExtra("estDiagnosis", estDiagnosis);
            intent.putExtra("estComments", estComments);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mPathologyDetailFirBtn)
    public void firstClick() {
        // For "2" the first button approves the case at once. For "3", where fillData relabels it,
        // it opens the report editor. For any other status a click does nothing.
        if (status.equals("2")) {
            pathologyAgree();
        } else if (status.equals("3")) {
            Intent intent = new Intent(this, PathologyWriteReportActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("estimate", is_estimate);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mPathologyDetailSecBtn)
    public void secondClick() {
        // Opens the refusal screen without checking status; fillData shows this button only for
        // "2". A successful refusal comes back as PathologyRefuseSuccessEvent, handled by onEvent.
        Intent intent = new Intent(this, PathologyRefuseActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pathology_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("病理详情");
        // One span with a horizontal orientation lays the slide thumbnails out as a single row
        // that scrolls sideways.
        mPathologyDetailReV.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                // The detail request uses method "api.bl.top.case.detail" with the case id under
                // "case_id". The slide request below sends the same parameter to
                // "api.bl.top.slide.list".
                ApiFactory.getPathologyApi().getDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.case.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<PathologyDetailModel>() {
                    @Override
                    public void onResponse(Call<PathologyDetailModel> call, Response<PathologyDetailModel> response) {
                        if (response.body() == null) {
                            Trace.show(PathologyDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        // Success needs both r == 200 and ret_code == 0. Otherwise ret_info is
                        // only logged, and the content is neither filled nor faded in.
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            fillData(response.body());

                            // These values are stored after fillData and are read later by
                            // firstClick and gotoReport, not by fillData.
                            is_estimate = response.body().getIs_estimate();
                            estGenerallySee = response.body().getSlide_estimate();
                            estDiagnosis = response.body().getDiagnosis_estimate();
                            estComments = response.body().getComments();

                            // Fades the detail container to full opacity over 800 ms once its data
                            // is in place.
                            mPathologyDetailLiL.animate().alpha(1).setDuration(800);
                        }
                    }

                    // A failed detail request is only logged; unlike pathologyAgree, nothing is
                    // shown to the user.
                    @Override
                    public void onFailure(Call<PathologyDetailModel> call, Throwable t) {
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
                            Trace.show(PathologyDetailActivity.this, response.message());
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

    private void fillSlide(final PathologySlideModel body) {

        // With no slides, both the slide heading and the list are hidden and no adapter is set.
        if (body.getList_slide().size() == 0) {
            mPathologySlideTxt.setVisibility(View.GONE);
            mPathologyDetailReV.setVisibility(View.GONE);
        } else {
            // The adapter reads straight from the response on every call, so its count and items
            // always match that one slide list.
            mPathologyDetailReV.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new SlideHolder(getLayoutInflater().inflate(R.layout.item_detail_slide, null));
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    final SlideHolder slideHolder = (SlideHolder) holder;
                    // Each cell shows only the thumbnail URL, while a tap opens the full
                    // slide_url.
                    ImageLoader.loadImage(PathologyDetailActivity.this, body.getList_slide().get(position).getThumbnail_url(), slideHolder.img);
                    slideHolder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(PathologyDetailActivity.this, GenerallySeeActivity.class);
                            // getAdapterPosition is read at click time, not captured at bind time,
                            // so the slide opened matches the holder's current place in the list.
                            intent.putExtra("slide_url", body.getList_slide().get(slideHolder.getAdapterPosition()).getSlide_url());
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return body.getList_slide().size();
                }

                class SlideHolder extends RecyclerView.ViewHolder {

                    ImageView img;

                    SlideHolder(View itemView) {
                        super(itemView);
                        img = itemView.findViewById(R.id.mSlideImg);
                    }
                }
            });
        }
    }

    private void fillData(PathologyDetailModel model) {

        // The return reason is shown with its prefix only when the server sends a non-empty one;
        // otherwise the row is hidden.
        if (!TextUtils.isEmpty(model.getReason_refuse())) {
            mPathologyDetailRefuseReasonTxt.setText("退回理由：" + model.getReason_refuse());
        } else {
            mPathologyDetailRefuseReasonTxt.setVisibility(View.GONE);
        }

        // Joined with three spaces, for example a female patient aged 40 gives "name   女   40".
        // The same string goes to the record screen through gotoRecord.
        base = model.getPatient().getName() + "   " + model.getPatient().getSex() + "   " + model.getPatient().getAge();
        ucmed_clinic_id = model.getUcmed_clinic_id();

        mPathologyDetailBaseTxt.setText(base);

        // Reset to not clickable first, so only the "5" branch below enables the report button and
        // gives it orange normal and pressed colours.
        mPathologyDetailReportStB.setClickable(false);

        String statusStr;
        int color;
        // The switch uses the Intent status, not the response. Example: "3" gives a green "待诊断"
        // label and a visible first button relabelled "填写报告", which firstClick turns into opening
        // the report editor. "2" shows both buttons, so the user can approve or refuse.
        switch (status) {
            case "2":
                color = R.color.gray666666;
                statusStr = "未审批";
                mPathologyDetailFirBtn.setVisibility(View.VISIBLE);
                mPathologyDetailSecBtn.setVisibility(View.VISIBLE);
                break;
            case "3":
                color = R.color.green42BC35;
                statusStr = "待诊断";
                mPathologyDetailFirBtn.setVisibility(View.VISIBLE);
                mPathologyDetailFirBtn.setText("填写报告");
                break;
            case "4":
                color = R.color.orangeFF7B35;
                statusStr = "已退回";
                break;
            case "5":
                color = R.color.blue1C97FC;
                statusStr = "已诊断";
                mPathologyDetailReportStB.setClickable(true);
                mPathologyDetailReportStB.setNormalBackgroundColor(getResources().getColor(R.color.orangeF5A623));
                mPathologyDetailReportStB.setPressedBackgroundColor(getResources().getColor(R.color.orangeFF7B35));
                break;
            default:
                statusStr = "";
                color = R.color.black;
                break;
        }
        mPathologyDetailStatusTxt.setText(statusStr);
        mPathologyDetailStatusTxt.setTextColor(getResources().getColor(color));

        // The rows below come from three parts of the response: illness details, patient data and
        // the applying hospital and doctor.
        mPathologyDetailPositionDaL.setRightText(model.getIllness().getMaterial_parts());
        mPathologyDetailTypeDaL.setRightText(model.getIllness().getCase_type());
        mPathologyDetailMainNeedDaL.setRightText(model.getIllness().getProfession());
        mPathologyDetailMainDiagnoseDaL.setRightText(model.getIllness().getZ_diagnosis());
        mPathologyDetailImmuneDaL.setRightText(model.getIllness().getImmune_group());
        mPathologyDetailSeeDaL.setRightText(model.getIllness().getGenerally_see());
        mPathologyDetailFirstVisitDaL.setRightText(model.getIllness().getEarly_diagnosis());
        mPathologyDetailIntroductionDaL.setRightText(model.getIllness().getClinical_data());


        mPathologyDetailPatientMarriageDaL.setRightText(model.getPatient().getMarriage());
        mPathologyDetailPatientNationDaL.setRightText(model.getPatient().getNation());
        mPathologyDetailPatientJobDaL.setRightText(model.getPatient().getJob());
        mPathologyDetailPatientIdDaL.setRightText(model.getPatient().getCard());
        mPathologyDetailIdDaL.setRightText(model.getPatient().getVisit_id());
        mPathologyDetailPatientAddressDaL.setRightText(model.getPatient().getAddress());
        mPathologyDetailPatientPhoneDaL.setRightText(model.getPatient().getPhone());

        mPathologyDetailApplyHospitalDaL.setRightText(model.getApply().getHospital_name());
        mPathologyDetailApplyDepartmentDaL.setRightText(model.getApply().getDepartments());
        mPathologyDetailApplyDoctorDaL.setRightText(model.getApply().getDoctor_name());
        mPathologyDetailDoctorPhoneDaL.setRightText(model.getApply().getDoctor_phone());
        mPathologyDetailApplyTimeDaL.setRightText(model.getApply().getApply_time());

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Registration is needed for onEvent to receive events and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * On success this posts PathologyRefreshListEvent for subscribers to refresh, then closes this
     * screen. On failure or a non-success code it tells the user, and the screen stays open.
     */
    private void pathologyAgree() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("case_id", String.valueOf(id));
                // Sends the case id to "api.bl.top.case.agree"; the same r and ret_code success
                // test as the other calls decides the outcome below.
                ApiFactory.getPathologyApi().agreeCase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.case.agree", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
                        .enqueue(new Callback<PathologyBaseModel>() {
                    @Override
                    public void onResponse(Call<PathologyBaseModel> call, Response<PathologyBaseModel> response) {
                        if (response.body() == null) {
                            Trace.show(PathologyDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            EventBus.getDefault().post(new PathologyRefreshListEvent());
                            finish();
                        } else {
                            Trace.show(PathologyDetailActivity.this, response.body().getRet_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologyBaseModel> call, Throwable t) {
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                        Trace.show(PathologyDetailActivity.this, t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed activity from receiving further refusal events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any PathologyRefuseSuccessEvent closes this screen, whichever case it was posted for,
     * because the handler does not inspect the event.
     */
    @Subscribe
    public void onEvent(PathologyRefuseSuccessEvent event) {
        finish();
    }
}
