/*
 * Builds a MyFragmentPagerAdapter from the inherited fragments and mTitles, attaches it to the
 * inherited ViewPager, and binds a SlidingTabLayout to that pager. A tab click sets the page, and
 * a page change sets the tab.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.MyFragmentPagerAdapter;

/**
 * MyBaseTopSlideTabFragmentActivity
 * 多个 fragment 结合
 */
public abstract class MyBaseTopSlideTabFragmentActivity extends MyBaseFragmentActivityVP {

    protected SlidingTabLayout mSlideTab;

    /**
     * Must be set before initView builds the adapter from it.
     */
    protected String[] mTitles;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(adapter);

        mSlideTab = findViewById(R.id.mSlideTab);
        // The adapter is attached first, because the tab layout builds its tabs from the pager's
        // adapter.
        mSlideTab.setViewPager(mViewPager);
        mSlideTab.setOnTabSelectListener(new OnTabSelectListener() {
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
        mSlideTab.setCurrentTab(position);
    }
}
