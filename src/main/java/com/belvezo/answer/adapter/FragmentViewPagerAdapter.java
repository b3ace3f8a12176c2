/*
 * Pages a fixed list of fragments in a ViewPager. Each fragment is committed to the fragment
 * manager the first time its page is built and is never removed; paging only detaches and
 * reattaches the fragment's view in the pager. The adapter registers itself with the pager when it
 * is built and passes the pager's scroll, selection and state events on to an optional listener.
 */
package com.belvezo.answer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of fragments that stay alive: each fragment is added to the pager once and then only shown or
 * hidden, so what is drawn on a page is kept. The listener hears which page is selected.
 */
public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /** Told of the selected page. */
    public static class OnExtraPageChangeListener {
        public void onExtraPageScrolled(int i, float v, int i2) {
        }

        public void onExtraPageSelected(int i) {
        }

        public void onExtraPageScrollStateChanged(int i) {
        }
    }

    private final List<? extends Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final ViewPager viewPager;
    private OnExtraPageChangeListener listener;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<? extends Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        // The adapter is registered here, so page events arrive at once; until
        // setOnExtraPageChangeListener is called they are dropped.
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by fragment, and a page's view is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The fragment is added into the container by id, so the pager must have an id the
            // fragment manager can find.
            ft.add(container.getId(), fragment);
            ft.commitAllowingStateLoss();
            // The add runs now so the fragment's view exists before the next check looks at it.
            fragmentManager.executePendingTransactions();
        }
        // Only a detached view is added: on the first build the fragment manager has already
        // placed it, and after destroyItem it has no parent again.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((Fragment) object).getView();
        if (view != null) {
            // Only the view is removed; the fragment stays added, so its state and view return
            // when the page is built again.
            container.removeView(view);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        if (listener != null) {
            listener.onExtraPageScrolled(i, v, i2);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if (listener != null) {
            listener.onExtraPageSelected(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (listener != null) {
            listener.onExtraPageScrollStateChanged(i);
        }
    }
}
