/*
 * Base screen for entering a reason against one request. Subclasses supply the title, the hint and
 * the submit action, and the request id sits in the protected id field. initView shows the title
 * and hint, and a click on the submit button checks the text and passes it to refuse().
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 拒绝、退回页面（转诊、病理、放射共用）：填写理由后由子类提交，extra id 为要处理的申请
 */
public abstract class RefuseActivity extends MyBaseActivity {

    @BindView(R.id.mRefuseReasonEdt)
    EditText mRefuseReasonEdt;

    /**
     * Null if the intent carries no "id" extra. It is protected so subclasses can use it when
     * submitting.
     */
    protected String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refuse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText(title());
        mRefuseReasonEdt.setHint(hint());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.mRefuseBtn)
    public void submit() {
        // TextUtils.isEmpty checks only length, so whitespace-only text passes. Empty text shows
        // the hint as the message and sends nothing.
        if (TextUtils.isEmpty(mRefuseReasonEdt.getText())) {
            Trace.show(this, hint());
            return;
        }
        // The text is copied into a final String at click time, so refuse() gets the value as it
        // was when tapped. refuse() is called from the Runnable given to ThreadPool, not directly
        // from this method.
        final String reason = mRefuseReasonEdt.getText().toString();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                refuse(reason);
            }
        });
    }

    /* 页面标题 */
    protected abstract String title();

    /* 理由的提示，理由为空时也显示它 */
    protected abstract String hint();

    /* 提交理由 */
    protected abstract void refuse(String reason);
}
