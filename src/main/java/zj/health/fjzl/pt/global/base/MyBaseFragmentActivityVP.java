/*
 * Base screen that shows a subclass's fragments as pages of one ViewPager. initView first calls
 * initFragments so the subclass fills fragments, then finds the pager, keeps every page alive
 * offscreen, wraps the list in a pager adapter and forwards each selected page index to
 * onViewPagerSelected.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.MyFragmentPagerAdapter;

/**
 * MyBaseFragmentActivityVP
 * ViewPager 承载多个 fragment
 */
public abstract class MyBaseFragmentActivityVP extends MyBaseFragmentActivity {

    protected ViewPager mViewPager;
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    protected MyFragmentPagerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come first, because the offscreen limit and the adapter are both built from the
        // list this call fills.
        initFragments(savedInstanceState);
        mViewPager = findViewById(R.id.mViewPager);
        mViewPager.setOffscreenPageLimit(fragments.size());
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onViewPagerSelected(position);
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
    }

    protected abstract void initFragments(Bundle savedInstanceState);

    protected abstract void onViewPagerSelected(int position);
}
