/*
 * Hosts two tab fragments, incoming and outgoing referrals, on a shared top-tab base activity. It
 * adds a back button and a button that opens the screen for choosing how to enter a new referral.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import zj.health.fjzl.pt.global.base.MyBaseTopTabFragmentActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.ui.fragment.TransInFragment;
import zj.health.fjzl.sxhyx.ui.fragment.TransOutFragment;

/**
 * 转诊：转入、转出两个列表，标题栏右侧新建转诊
 */
public class TransMainActivity extends MyBaseTopTabFragmentActivity {

    @OnClick(R.id.mNavigationLeftImg)
    public void back() {
        this.finish();
    }

    /* 新建转诊：先选择录入方式 */
    @OnClick(R.id.mTransMainNewTxt)
    public void newTrans() {
        startActivity(new Intent(this, TransChooseActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trans_main;
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        // Fragment order must match mTitles: index 0 is the incoming tab and index 1 the outgoing
        // tab, which onNewIntent relies on.
        fragments.add(new TransInFragment());
        fragments.add(new TransOutFragment());
        mTitles = new String[]{"转入", "转出"};
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /* 转诊提交成功后回到这里（singleTask），显示转出列表 */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the visible page changes; nothing here reloads the outgoing list.
        mViewPager.setCurrentItem(1);
    }
}
