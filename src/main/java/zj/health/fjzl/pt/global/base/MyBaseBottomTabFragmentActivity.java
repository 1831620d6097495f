/*
 * Links the bottom CommonTabLayout and the inherited ViewPager in both directions. A tab click
 * sets the pager page, and a page change sets the current tab, so a swipe and a tap leave both
 * showing the same index.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import zj.health.fjzl.pt.global.R;

/**
 * MyBaseBottomTabFragmentActivity
 * 下方导航
 */
public abstract class MyBaseBottomTabFragmentActivity extends MyBaseFragmentActivityVP {

    protected CommonTabLayout mComTabLayout;

    /**
     * Subclasses must fill this list before initView passes it to setTabData.
     */
    protected ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mComTabLayout = findViewById(R.id.mComTabLayout);
        mComTabLayout.setTabData(mTabEntities);
        mComTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onViewPagerSelected(int position) {
        // Keeps the highlighted bottom tab in step when the user swipes the pager.
        mComTabLayout.setCurrentTab(position);
    }
}
