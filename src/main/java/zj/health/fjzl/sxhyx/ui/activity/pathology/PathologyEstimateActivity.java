/*
 * Lets an expert rate a pathology case and submit that rating to the server. Case details arrive
 * as Intent extras that are read once before the layout is set. Two pickers fill read-only text
 * fields from fixed lists, and an edit box takes free-text comments. submit checks only the
 * comments box; writeReport then builds a parameter map on a ThreadPool thread, wraps it with
 * ParamsUtil.getParams into a JSON request body and sends it through Retrofit's enqueue. On an
 * accepted reply three EventBus events are posted and the screen closes; otherwise the screen
 * stays open and the reason is passed to Trace.show.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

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
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.PathologyBaseModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.PathologyEstimateSuccessEvent;
import zj.health.fjzl.sxhyx.event.PathologyRefreshListEvent;
import zj.health.fjzl.sxhyx.event.PathologyRefuseSuccessEvent;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class PathologyEstimateActivity extends MyBaseActivity {

    /**
     * Extra keys for callers that start this screen; "id" and "file_id" are read with literal keys
     * instead.
     */
    public static final String EXTRA_DIAGNOSIS = "diagnosis";
    public static final String EXTRA_GENERALLY_SEE = "generally_see";
    public static final String EXTRA_VERIFY_MSG = "msg";
    public static final String EXTRA_VERIFY_PASS = "pass";

    @BindView(R.id.mPathologyEstimateGenerallySeeTxt)
    TextView mPathologyEstimateGenerallySeeTxt;

    @BindView(R.id.mPathologyEstimateDiagnosisTxt)
    TextView mPathologyEstimateDiagnosisTxt;

    @BindView(R.id.mPathologyEstimateExpertEdt)
    EditText mPathologyEstimateExpertEdt;

    /**
     * These values are taken straight from the Intent and sent unchanged; getStringExtra yields
     * null for a missing extra, and the HashMap stores that null as the value.
     */
    String id;

    String diagnosis;

    String generally_see;

    /**
     * msg and pass are alternatives: writeReport sends msg when it is non-empty, and only
     * otherwise falls back to pass together with the stored user name.
     */
    String msg;

    String pass;

    String file_id;

    /**
     * Runs before the layout is set, so the extras are in place before any view can trigger
     * writeReport.
     */
    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        id = getIntent().getStringExtra("id");
        diagnosis = getIntent().getStringExtra(EXTRA_DIAGNOSIS);
        generally_see = getIntent().getStringExtra(EXTRA_GENERALLY_SEE);
        msg = getIntent().getStringExtra(EXTRA_VERIFY_MSG);
        pass = getIntent().getStringExtra(EXTRA_VERIFY_PASS);
        file_id = getIntent().getStringExtra("file_id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pathology_estimate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the title is set; initData and initEvent stay empty because the pickers and the
        // button are wired through @OnClick.
        mNavigationCenterTxt.setText("填写评价");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * Choices for the first picker; the chosen entry's text, not its index, is what writeReport
     * sends as slide_estimate.
     */
    public static final CharSequence[] listGenerallSee = {"质量不合格", "质量基本合格", "质量合格",
            "质量优秀", "质量不合格（设备）", "质量不合格（制片）"};

    @OnClick(R.id.mPathologyEstimateGenerallySeeTxt)
    public void chooseGernerallySee() {
        // which indexes into the same array the dialog was built from, so listGenerallSee[which]
        // matches text; for example, which 2 writes the third entry.
        singleChooseDialogMaker(this, "选择评价", listGenerallSee, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mPathologyEstimateGenerallySeeTxt.setText(listGenerallSee[which]);
            }
        });
    }

    /**
     * Choices for the diagnosis picker, whose chosen text is sent as diagnosis_estimate.
     */
    public static final CharSequence[] listDiagnosis = {"没有诊断", "诊断不正确",
            "诊断基本正确", "诊断完全正确", "诊断不明确"};

    @OnClick(R.id.mPathologyEstimateDiagnosisTxt)
    public void chooseDiagnosis() {
        singleChooseDialogMaker(this, "选择评价", listDiagnosis, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mPathologyEstimateDiagnosisTxt.setText(listDiagnosis[which]);
            }
        });
    }

    /**
     * Only the comments box is required; the two picker fields are not checked, so whatever text
     * they hold is sent.
     */
    @OnClick(R.id.mPathologySubmitBtn)
    public void submit() {
        if (TextUtils.isEmpty(mPathologyEstimateExpertEdt.getText())) {
            Trace.show(this, "请将信息填写完整");
            return;
        }
        writeReport();
    }

    /**
     * Builds the map and enqueues the call off the main thread; Retrofit then delivers onResponse
     * or onFailure through its callback executor, which on Android is the main thread.
     */
    private void writeReport() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("case_id", id);
                // The doctor id, and the user name below, are read from AppContext's stored
                // strings at send time, not from the Intent.
                map.put("doctor_id", AppContext.getString("doctorId"));
                map.put("diagnosis", diagnosis);
                // The key is spelled gennerally_see, and the server receives the value under
                // exactly that key.
                map.put("gennerally_see", generally_see);
                // When msg and pass are both empty neither branch runs, so the request carries no
                // msg, user_name or pass_word.
                if (!TextUtils.isEmpty(msg)) {
                    map.put("msg", msg);
                } else if (!TextUtils.isEmpty(pass)) {
                    map.put("user_name", AppContext.getString("user"));
                    map.put("pass_word", pass);
                }
                map.put("file_id", file_id);
                map.put("slide_estimate", mPathologyEstimateGenerallySeeTxt.getText().toString());
                map.put("diagnosis_estimate", mPathologyEstimateDiagnosisTxt.getText().toString());
                map.put("comments", mPathologyEstimateExpertEdt.getText().toString());
                // The method name, API type, version and map go through ParamsUtil.getParams, and
                // its result becomes the JSON body of the POST.
                ApiFactory.getPathologyApi().reportCommit(RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        ParamsUtil.getParams("api.bl.top.case.report.commit", AppConfig.API_TYPE,
                                AppConfig.API_VERSION, map))).enqueue(new Callback<PathologyBaseModel>() {
                    @Override
                    public void onResponse(Call<PathologyBaseModel> call, Response<PathologyBaseModel> response) {
                        // error responses carry no body
                        if (response.body() == null) {
                            Trace.show(PathologyEstimateActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        // Both body fields must match: r of 200 and ret_code of 0. Any other
                        // result leaves the screen open and shows the server's ret_info.
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            // Three separate events go out, so subscribers to estimate success,
                            // refuse success or list refresh are each told of the commit before
                            // the screen closes.
                            EventBus.getDefault().post(new PathologyEstimateSuccessEvent());
                            EventBus.getDefault().post(new PathologyRefuseSuccessEvent());
                            EventBus.getDefault().post(new PathologyRefreshListEvent());
                            finish();
                        } else {
                            Trace.show(PathologyEstimateActivity.this, response.body().getRet_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologyBaseModel> call, Throwable t) {
                        // The throwable's message can be null, in which case the logged text ends
                        // in "null".
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                        Trace.show(PathologyEstimateActivity.this, t.getMessage());
                    }
                });
            }
        });

    }
}
