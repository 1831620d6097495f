/*
 * Links a SegmentTabLayout with the inherited ViewPager in both directions: a tab click sets the
 * page, and a page change sets the tab. The pager adapter is not set in this class.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import zj.health.fjzl.pt.global.R;

/**
 * MyBaseTopTabFragmentActivity
 */
public abstract class MyBaseTopTabFragmentActivity extends MyBaseFragmentActivityVP {

    protected SegmentTabLayout mSegTab;

    /**
     * Must be set before initView passes it to setTabData.
     */
    protected String[] mTitles;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSegTab = findViewById(R.id.mSegTab);
        mSegTab.setTabData(mTitles);
        mSegTab.setOnTabSelectListener(new OnTabSelectListener() {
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
        mSegTab.setCurrentTab(position);
    }
}
