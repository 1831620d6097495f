/*
 * Lets the user pick how patient details are entered. The automatic option only shows a
 * not-available notice. The manual option opens TransBasicActivity. The title view is declared and
 * bound in this class itself.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.remote.baselibrary.util.Trace;

/**
 * 录入方式选择
 */
public class TransChooseActivity extends MyBaseActivity {

    @BindView(R.id.mNavigationCenterTxt)
    TextView mNavigationCenterTxt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trans_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("选择录入方式");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.mTransAutoTxt)
    public void gotoAuto() {
        // No navigation happens, so the user stays on this screen.
        Trace.show(this, "此功能尚未开通");
    }

    @OnClick(R.id.mTransManualTxt)
    public void gotoManual() {
        Intent intent = new Intent(this, TransBasicActivity.class);
        startActivity(intent);
    }
}
