/*
 * Shows one examination record from five string extras: four fill text views, and the fifth, a
 * PACS address, is kept only for the button that opens it in GenerallySeeActivity.
 * doSthBeforeSetView copies the extras into fields before initView puts them on screen, and toWeb
 * reads pacs_url only when the user taps the button.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;

/**
 * 检查的详情
 */
public class RecordInspectionActivity extends MyBaseActivity {

    /**
     * Callers put each value under these keys; any key left out reads back as null.
     */
    public static String EXTRA_CHECKNAME = "check_name";
    public static String EXTRA_CHECKTIME = "check_time";
    public static String EXTRA_CHECKRESULT = "check_result";
    public static String EXTRA_CHECKCONCLUSION = "check_conclusion";
    public static String EXTRA_PACS_URL = "pacs_url";

    private String check_name;
    private String check_time;
    private String check_result;
    private String check_conclusion;
    private String pacs_url;

    @BindView(R.id.mRecordInspectionCheckNameTxt)
    TextView mRecordInspectionCheckNameTxt;
    @BindView(R.id.mRecordInspectionCheckTimeTxt)
    TextView mRecordInspectionCheckTimeTxt;
    @BindView(R.id.mRecordInspectionCheckResultTxt)
    TextView mRecordInspectionCheckResultTxt;
    @BindView(R.id.mRecordInspectionCheckConclusionTxt)
    TextView mRecordInspectionCheckConclusionTxt;


    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        check_name = getIntent().getStringExtra(EXTRA_CHECKNAME);
        check_time = getIntent().getStringExtra(EXTRA_CHECKTIME);
        check_result = getIntent().getStringExtra(EXTRA_CHECKRESULT);
        check_conclusion = getIntent().getStringExtra(EXTRA_CHECKCONCLUSION);
        pacs_url = getIntent().getStringExtra(EXTRA_PACS_URL);


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_inspection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("检查详情");


        // TextView treats a null string as empty text, so a missing extra blanks its row instead
        // of crashing.
        mRecordInspectionCheckNameTxt.setText(check_name);
        mRecordInspectionCheckTimeTxt.setText(check_time);
        mRecordInspectionCheckResultTxt.setText(check_result);
        mRecordInspectionCheckConclusionTxt.setText(check_conclusion);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * Called through the ViewBinding class on a debounced click of the PACS button.
     */
    @OnClick(R.id.mRecordInspectionPacsUrlBtn)
    public void toWeb(){
        Intent intent = new Intent(this, GenerallySeeActivity.class);
        // The address is forwarded under "slide_url", not under EXTRA_PACS_URL, because that is
        // the key handed to GenerallySeeActivity; a null pacs_url is passed along as null.
        intent.putExtra("slide_url",pacs_url);
        startActivity(intent);
    }

}
