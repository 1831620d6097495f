/*
 * Fragment that hosts a SegmentTabLayout over a nested ViewPager. onCreateView calls initFragments
 * before the base view is made, so fragments and mTitles are ready for initView, which builds the
 * pager with the child fragment manager. initEvent links tab and pager in both directions and
 * records the previous and current page indexes.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.MyFragmentPagerAdapter;

/**
 * MyBaseTopTabFragment
 */
public abstract class MyBaseTopTabFragment extends MyBaseFragment {

    protected SegmentTabLayout mSegTab;
    protected ViewPager mViewPager;
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    protected String[] mTitles;
    /**
     * Both start at 0. Going from page 0 to page 2 gives last 0 and next 2. Going on to page 1
     * gives last 2 and next 1.
     */
    protected int lastTabIndex, nextTabIndex;
    protected MyFragmentPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must fill fragments and mTitles here, because both are read when the view
        // is set up.
        initFragments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract void initFragments();

    @Override
    protected void initView(View rootView, ViewGroup container) {
        mSegTab = rootView.findViewById(R.id.mSegTab);
        mViewPager = rootView.findViewById(R.id.mViewPager);
        mSegTab.setTabData(mTitles);
        // The limit equals the fragment count, so with 3 pages all of them stay alive instead of
        // being rebuilt when the user swipes away.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

        mSegTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                lastTabIndex = nextTabIndex;
                nextTabIndex = position;
                mSegTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
