/*
 * Builds the profile tab. initView fills the name and unit texts from values stored in AppContext
 * under AppConfig keys. It also makes two rows open the user details and settings screens. Nothing
 * is fetched from the network and data and event setup are empty. The texts therefore show
 * whatever was stored when the view was created.
 */
package zj.health.fjzl.sxhyx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.ui.activity.SettingActivity;
import zj.health.fjzl.sxhyx.ui.activity.UserActivity;

/**
 * 主页的「我的」页
 */
public class MainUserFragment extends MyBaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main_user;
    }

    /**
     * BaseFragment calls initView on every onCreateView, so the name and unit are read again
     * whenever the view is recreated.
     */
    @Override
    protected void initView(View rootView, ViewGroup container) {
        // 登录用户的姓名与单位
        ((TextView) rootView.findViewById(R.id.mMainUserNameTxt)).setText(AppContext.getString(AppConfig.KEY_REAL_NAME));
        ((TextView) rootView.findViewById(R.id.mMainUserUnitTxt)).setText(AppContext.getString(AppConfig.KEY_UNIT_NAME));

        // 个人资料
        rootView.findViewById(R.id.mMainUserInfoDaL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserActivity.class));
            }
        });
        // 设置
        rootView.findViewById(R.id.mMainUserSettingDaL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    /**
     * Left empty: everything this tab shows is set in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
