/*
 * Shows one surgery record: the operation name as plain text and the diagnosis as an HTML page in
 * a WebView. Both come from intent extras captured in doSthBeforeSetView and are placed on screen
 * in initView.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;

/**
 * 手术的详情
 */
public class RecordSurgeryActivity extends MyBaseActivity {


    /**
     * Keys under which the caller passes the operation name and the diagnosis markup.
     */
    public static String EXTRA_OPERATION_NAME = "operation_name";
    public static String EXTRA_OPERATION_DIAGNOSIS = "operation_diagnosis";

    private String operation_name;
    private String operation_diagnosis;

    @BindView(R.id.mRecordSurgeryOperationNameTxt)
    TextView mRecordSurgeryOperationNameTxt;
    @BindView(R.id.mRecordSurgeryOperationDiagnosisWeb)
    WebView mRecordSurgeryOperationDiagnosisWeb;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        operation_name = getIntent().getStringExtra(EXTRA_OPERATION_NAME);
        operation_diagnosis = getIntent().getStringExtra(EXTRA_OPERATION_DIAGNOSIS);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_surgery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("手术详情");

        mRecordSurgeryOperationNameTxt.setText(operation_name);
        // The diagnosis string is rendered as HTML with a UTF-8 charset rather than shown as
        // literal text, so any tags in it take effect.
        mRecordSurgeryOperationDiagnosisWeb.loadData(operation_diagnosis,"text/html; charset=UTF-8",null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
