// Stand-in for com.flyco.tablayout (not served by any registry here): only what the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Tabs titled by a ViewPager's page titles, kept in step with the pager. */
public class SlidingTabLayout extends SegmentTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        setTabData(titles);
        setCurrentTab(viewPager.getCurrentItem());
    }
}
