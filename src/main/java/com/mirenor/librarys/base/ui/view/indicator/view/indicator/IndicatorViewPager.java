/*
 * Keeps a ScrollIndicatorView and a ViewPager in step in both directions, and feeds both from one
 * IndicatorFragmentPagerAdapter. A subclass of that adapter gives a count, one tab view per
 * position and one fragment per position. setAdapter builds every tab up front, gives the pager
 * the wrapped FragmentPagerAdapter, and then selects the tab of the pager's current page.
 */
package com.mirenor.librarys.base.ui.view.indicator.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Joins the tabs to the pager: a tab tap shows its page, a page shown selects its tab.
 */
public class IndicatorViewPager {
    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        // A tab tap moves the pager. Any resulting onPageSelected calls back with the same
        // position, which only re-selects that tab, so the two listeners do not loop.
        indicatorView.setOnItemSelectListener(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        View[] views = new View[adapter.getCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = adapter.getViewForTab(i, null, indicatorView);
        }
        indicatorView.setTabs(views);
        viewPager.setAdapter(adapter.pagerAdapter);
        // setTabs only clamps the old index, so the pager's actual page is copied back here.
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Tabs from getViewForTab, pages are the fragments from getFragmentForPage. */
    public abstract static class IndicatorFragmentPagerAdapter {
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen reaches the resumed state; the others
            // stop at started.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    // The qualified call reaches the outer abstract getCount; an unqualified call
                    // would call this method itself and recurse.
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
