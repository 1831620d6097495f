package zj.health.fjzl.sxhyx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultMainActivity;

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
        // 各模块入口
        // 转诊
        // 会诊
        entry(rootView, R.id.mMainConsultImgBtn, ConsultMainActivity.class);
        // 病理
        // 放射
        // B超
    }

    /* 点击入口 id 打开模块页面 screen */
    private void entry(View rootView, int id, final Class<?> screen) {
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
