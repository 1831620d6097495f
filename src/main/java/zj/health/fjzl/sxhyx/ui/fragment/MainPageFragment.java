package zj.health.fjzl.sxhyx.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;

/**
 * 主页的「首页」页
 */
public class MainPageFragment extends MyBaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main_page;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
