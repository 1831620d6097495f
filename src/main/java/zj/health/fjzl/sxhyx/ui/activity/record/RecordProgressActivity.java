/*
 * Shows one course-of-disease entry: its creation time in a text view and its HTML content in a
 * WebView. Both values arrive as intent extras read in doSthBeforeSetView, before initView puts
 * them on screen.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;

/**
 * 病程的详情
 */
public class RecordProgressActivity extends MyBaseActivity {

    /**
     * Keys the caller uses for the time string and the HTML body.
     */
    public static String EXTRA_TIME= "time";
    public static String EXTRA_WEB = "web";


    private String time;//病程创建的时间
    private String content;//病程的内容

    @BindView(R.id.mRecordProgressTimeTxt)
    TextView mRecordProgressTimeTxt;
    @BindView(R.id.mRecordProgressCourseContentWeb)
    WebView mRecordProgressCourseContentWeb;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // A missing extra reads back as null; the time view then shows empty text.
        time = getIntent().getStringExtra(EXTRA_TIME);
        content = getIntent().getStringExtra(EXTRA_WEB);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_progress;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("病程详情");
        mRecordProgressTimeTxt.setText(time);
        // content holds HTML markup, and loadData renders it as the page content. With
        // a null encoding, the data is not decoded as base64.
        mRecordProgressCourseContentWeb.loadData(content,"text/html; charset=UTF-8",null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
