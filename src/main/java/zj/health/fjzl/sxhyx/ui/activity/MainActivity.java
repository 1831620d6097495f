/*
 * Main screen with two bottom tabs, 首页 and 我的, backed by MainPageFragment and MainUserFragment in
 * that order. Selecting a tab sets the status bar color for its position. The activity registers
 * on the default EventBus in initEvent and unregisters in onDestroy. While registered, a
 * MainFinishEvent sends it back to LoginActivity; SettingActivity posts one on logout. A second
 * back press within two seconds closes the screen.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.flyco.tablayout.listener.CustomTabEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseBottomTabFragmentActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.event.MainFinishEvent;
import zj.health.fjzl.sxhyx.ui.fragment.MainPageFragment;
import zj.health.fjzl.sxhyx.ui.fragment.MainUserFragment;
import zj.remote.baselibrary.util.Immerge.ImmergeUtils;
import zj.remote.baselibrary.util.Trace;

public class MainActivity extends MyBaseBottomTabFragmentActivity {

    /**
     * Static, so the last press time is shared by every MainActivity instance in the process. The
     * initial 0 makes the first back press always show the prompt.
     */
    public static long mExitTime = 0; // 退出点击时间

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Tab order matches the fragment order in initFragments and the positions tested in
        // onViewPagerSelected: 0 is 首页, 1 is 我的.
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "首页";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_page_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_page;
            }
        });
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我的";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_user_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_user;
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        fragments.add(new MainPageFragment());
        fragments.add(new MainUserFragment());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // 与 onDestroy 的 unregister 成对
        EventBus.getDefault().register(this);
    }

    /* 退出登录：回到登录页并关闭首页 */
    @Subscribe
    public void onEvent(MainFinishEvent event) {
        // With the default thread mode, this runs on the thread that posted the event, inside that
        // post call.
        AppContext.backToLogin(this, LoginActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onViewPagerSelected(int position) {
        super.onViewPagerSelected(position);
        // 首页 设置状态栏颜色
        if (position == 0) {
            // Color is stored in immergeColor as well as applied, keeping the inherited field in
            // step with the current tab.
            immergeColor = R.color.grayDADADA;
            ImmergeUtils.immerge(this, immergeColor);
        }
        // 我的
        else if (position == 1) {
            immergeColor = R.color.greenB5E20B;
            ImmergeUtils.immerge(this, immergeColor);
        }
    }

    /* 重写返回键: 两秒内再按一次返回键退出应用 */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime 0, press at 10000 ms: 10000 > 2000, so the prompt shows and 10000
            // is stored. Press at 11500: 1500 ≤ 2000, so the screen finishes. Pressing at 12100
            // instead gives 2100 > 2000, and the prompt shows again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Trace.show(this, "再点击一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
