/*
 * Shows one consultation: the id from the launching Intent is sent with the stored token in a JSON
 * request, and a successful reply fills the status, patient, applicant and doctor-list views. The
 * same reply sets listBean, base, ac_id and ucmed_clinic_id, which the two button handlers read;
 * until it arrives both handlers do nothing. The report button's clickability and colours are set
 * from the status text, and the same text decides whether a tap opens the write or the read
 * screen. While alive, the activity listens on the default EventBus and closes itself when a
 * ConsultCommitSuccessEvent is posted.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.ExpandableTextView;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.ConsultDetailAdapter;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientDetailModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ConsultCommitSuccessEvent;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class ConsultDetailActivity extends MyBaseActivity {
    /**
     * Key under which the caller must put the consultation id; it is read once in
     * doSthBeforeSetView.
     */
    public static final String EXTRA_ID = "id";
    private String id;
    /**
     * Patient name, sex and age joined for the record screen; set only in fillDetail.
     */
    private String base;
    private String ac_id;
    /**
     * Stays null until fillDetail runs, so toEMR's emptiness check also works as a "details
     * loaded" check.
     */
    private String ucmed_clinic_id;
    /**
     * Detail from the last successful reply; toReport does nothing while it is null.
     */
    private ConsultGetPatientDetailModel.ReturnParamsBean.ListBean listBean;
    @BindView(R.id.mConsultDetailEMRStB)
    StateButton mConsultDetailEMRStB;
    @BindView(R.id.mConsultDetailReportStB)
    StateButton mConsultDetailReportStB;
    @BindView(R.id.mConsultDetailStatusDaL)
    DataLayout mConsultDetailStatusDaL;
    @BindView(R.id.mConsultDetailPatientNameDaL)
    DataLayout mConsultDetailPatientNameDaL;
    @BindView(R.id.mConsultDetailPatientSexDaL)
    DataLayout mConsultDetailPatientSexDaL;
    @BindView(R.id.mConsultDetailPatientAgeDaL)
    DataLayout mConsultDetailPatientAgeDaL;
    @BindView(R.id.mConsultDetailAcTimeDaL)
    DataLayout mConsultDetailAcTimeDaL;
    /**
     * Bound to the mExpandableView id, not to an id that matches the field name.
     */
    @BindView(R.id.mExpandableView)
    ExpandableTextView mConsultDetailSCondition;
    @BindView(R.id.mConsultDetailAAllHosNameDaL)
    DataLayout mConsultDetailAAllHosNameDaL;
    @BindView(R.id.mConsultDetailASectionNameDaL)
    DataLayout mConsultDetailASectionNameDaL;
    @BindView(R.id.mConsultDetailANameDaL)
    DataLayout mConsultDetailANameDaL;
    @BindView(R.id.mConsultDetailList)
    RecyclerView mConsultDetailList;


    @OnClick(R.id.mConsultDetailEMRStB)
    public void toEMR() {
        // Before the reply arrives, ucmed_clinic_id is null, TextUtils.isEmpty returns true and no
        // screen starts; afterwards the record screen gets the ids and the joined base line.
        if (!TextUtils.isEmpty(ucmed_clinic_id)) {
            Intent i = new Intent(ConsultDetailActivity.this, RecordMainActivity.class);
            i.putExtra(RecordMainActivity.EXTRA_STATUS, RecordMainActivity.STATUS_CONSULT);
            i.putExtra(RecordMainActivity.EXTRA_BASE, base);
            i.putExtra(RecordMainActivity.EXTRA_ID, id);
            i.putExtra(RecordMainActivity.EXTRA_AC_ID, ac_id);
            i.putExtra(RecordMainActivity.EXTRA_UCMED_CLINIC_ID, ucmed_clinic_id);
            startActivity(i);
        }
    }

    @OnClick(R.id.mConsultDetailReportStB)
    public void toReport() {
        Intent i = new Intent();
        if (listBean != null) {
            // Only "待报告" opens the write screen, with three separate values; any other status that
            // gets here opens the read screen with the whole bean. Whether a tap gets here at all
            // depends on the clickability set in fillDetail.
            if (listBean.getStatus_text().equals("待报告")) {
                i.setClass(ConsultDetailActivity.this, ConsultWriteReportActivity.class);
                i.putExtra("ac_id", listBean.getAc_id());
                i.putExtra("ar_id", listBean.getAr_id());
                i.putExtra("apply_phone", listBean.getApply_phone());
                startActivity(i);
            } else {
                i.setClass(ConsultDetailActivity.this, ConsultReadReportActivity.class);
                i.putExtra("listBean", listBean);
                startActivity(i);
            }
        }
    }

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Read before the views are set up so that getDetailData has the id to send.
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consult_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Title text for the shared navigation bar.
        mNavigationCenterTxt.setText("会诊详情");

        // Disabling nested scrolling keeps the list from taking part in nested scrolling with its
        // parent.
        mConsultDetailList.setLayoutManager(new LinearLayoutManager(this));
        mConsultDetailList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getDetailData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the closed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(ConsultCommitSuccessEvent event) {
        // A report committed elsewhere ends this screen, so the stale details are not shown after
        // returning.
        finish();
    }

    private void getDetailData() {
        // Building the request runs on a ThreadPool worker, and enqueue then runs the call
        // asynchronously; Retrofit on Android delivers both callbacks on the main thread, which is
        // why fillDetail can touch views.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("token", AppContext.getString("token"));
                // The map is turned into the body text by ParamsUtil and sent as UTF-8 JSON.
                ApiFactory.getConsultApi().getPatientDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(map))).enqueue(new Callback<ConsultGetPatientDetailModel>() {
                    @Override
                    public void onResponse(Call<ConsultGetPatientDetailModel> call, final Response<ConsultGetPatientDetailModel> response) {
                        // Retrofit leaves the body null for a non-success HTTP status, so only the
                        // HTTP reason message is shown.
                        if (response.body() == null) {
                            Trace.show(ConsultDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("remote", "onResponse: " + response.body().getReturn_code());
                        // The HTTP call succeeded, but return_code decides the result: 0 fills the
                        // screen, 401 sends the user back to login, and any other code shows the
                        // server's return_msg.
                        if (response.body().getReturn_code() == 0) {
                            // Set before fillDetail so that the report button acts on the same
                            // bean that is displayed.
                            listBean = response.body().getReturn_params().getList();
                            fillDetail(response.body().getReturn_params());
                        } else if (response.body().getReturn_code() == 401) {
                            AppContext.backToLogin(ConsultDetailActivity.this, LoginActivity.class);
                        } else {
                            Trace.show(ConsultDetailActivity.this, response.body().getReturn_msg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsultGetPatientDetailModel> call, Throwable t) {
                        // The failure is shown. The screen keeps its empty views and the buttons
                        // do nothing.
                        Trace.e("remote", "onFailure: " + t.getMessage());
                        Trace.show(ConsultDetailActivity.this, t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Sets the report button from the status: for "待会诊", "会诊中" and "已取消" it is made unclickable,
     * and for "待报告", "已完成", "待修改" and "待审核" it is made clickable and recoloured orange. Binding
     * the click listener already made it clickable, so an unknown status leaves it clickable with
     * its layout colours.
     */
    private void fillDetail(final ConsultGetPatientDetailModel.ReturnParamsBean mBean) {

        if (mBean != null) {
            if (mBean.getList().getStatus_text().equals("待会诊")) {
                mConsultDetailReportStB.setClickable(false);
            } else if (mBean.getList().getStatus_text().equals("会诊中")) {
                mConsultDetailReportStB.setClickable(false);
            } else if (mBean.getList().getStatus_text().equals("待报告")) {
                mConsultDetailReportStB.setClickable(true);
                mConsultDetailReportStB.setNormalBackgroundColor(getResources().getColor(R.color.orangeF5A623));
                mConsultDetailReportStB.setPressedBackgroundColor(getResources().getColor(R.color.orangeFF7B35));
            } else if (mBean.getList().getStatus_text().equals("已完成")) {
                mConsultDetailReportStB.setClickable(true);
                mConsultDetailReportStB.setNormalBackgroundColor(getResources().getColor(R.color.orangeF5A623));
                mConsultDetailReportStB.setPressedBackgroundColor(getResources().getColor(R.color.orangeFF7B35));
            } else if (mBean.getList().getStatus_text().equals("已取消")) {
                mConsultDetailReportStB.setClickable(false);
            } else if (mBean.getList().getStatus_text().equals("待修改")) {
                mConsultDetailReportStB.setClickable(true);
                mConsultDetailReportStB.setNormalBackgroundColor(getResources().getColor(R.color.orangeF5A623));
                mConsultDetailReportStB.setPressedBackgroundColor(getResources().getColor(R.color.orangeFF7B35));
            } else if (mBean.getList().getStatus_text().equals("待审核")) {
                mConsultDetailReportStB.setClickable(true);
                mConsultDetailReportStB.setNormalBackgroundColor(getResources().getColor(R.color.orangeF5A623));
                mConsultDetailReportStB.setPressedBackgroundColor(getResources().getColor(R.color.orangeFF7B35));
            }

            mConsultDetailStatusDaL.setRightText(mBean.getList().getStatus_text());
            mConsultDetailPatientNameDaL.setRightText(mBean.getList().getS_name());
            mConsultDetailPatientSexDaL.setRightText(mBean.getList().getS_sex());
            mConsultDetailPatientAgeDaL.setRightText(mBean.getList().getS_age());
            // Fields are joined with three spaces; for example, name X, sex F and age 40 give "X
            // F   40".
            base = mBean.getList().getS_name() + "   " + mBean.getList().getS_sex() + "   " + mBean.getList().getS_age();
            ac_id = mBean.getList().getAc_id();
            // Stored as text so that toEMR can test it with TextUtils.isEmpty and pass it as a
            // string extra.
            ucmed_clinic_id = String.valueOf(mBean.getList().getUcmed_clinic_id());
            mConsultDetailAcTimeDaL.setRightText(mBean.getList().getAc_time());
            mConsultDetailSCondition.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                }
            });
            mConsultDetailSCondition.setText(mBean.getList().getS_condition());
            mConsultDetailAAllHosNameDaL.setRightText(mBean.getList().getA_AllHosName());
            mConsultDetailASectionNameDaL.setRightText(mBean.getList().getA_SectionName());
            mConsultDetailANameDaL.setRightText(mBean.getList().getA_Name());
            // A new adapter is created over the reply's doctor list each time the details are
            // filled.
            mConsultDetailList.setAdapter(new ConsultDetailAdapter(ConsultDetailActivity.this, mBean.getList().getDoctor(), R.layout.item_consult_detail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed, matching the register in initEvent.
        EventBus.getDefault().unregister(this);
    }
}
