/*
 * Settings screen with three click actions: the navigation back icon finishes it, the
 * change-password entry opens ModifyActivity, and logout posts a MainFinishEvent and then
 * finishes. MainActivity, registered for that event, returns to the login screen.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.event.MainFinishEvent;

public class SettingActivity extends MyBaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("设置");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
    }

    /* ********************************************************************************** */
    /* ******************************************点击事件****************************************** */
    /* ********************************************************************************** */

    @OnClick(R.id.mNavigationLeftImg)
    public void back() {
        finish();
    }

    // 修改密码
    @OnClick(R.id.mSettingChangePassTxt)
    public void toModifyClick() {
        Intent intent = new Intent(this, ModifyActivity.class);
        startActivity(intent);
    }

    // 退出登录
    @OnClick(R.id.mLogoutBtn)
    public void logout() {
        // Under EventBus's default thread mode, subscribers run during this post call, so
        // MainActivity handles the logout before this screen finishes.
        EventBus.getDefault().post(new MainFinishEvent());
        finish();
    }
}
