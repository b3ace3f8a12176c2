/*
 * Hosts two child menu pages in a pager that cannot be swiped, with a tab indicator above it, and
 * routes refresh and page-change requests to those pages. initEventAndData creates both child
 * fragments and connects the indicator to the pager through MyAdapter, which returns those same
 * instances as pages. refreshMenu and goMenu read fields that initEventAndData sets. refreshMenu
 * sends a null bean to the user page and a non-null bean to the tiku page. goMenu switches pages
 * without animation.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

public class MenuFragment extends BaseFragment<MenuPresenter> implements MenuContract.View {
    @BindView(R.id.menu_indicator)
    FixedIndicatorView menu_indicator;
    @BindView(R.id.menu_viewpager)
    SViewPager menu_viewpager;
    private IndicatorViewPager indicatorViewPagerMenu;
    /**
     * These instances are kept so that refreshMenu calls the same fragments that MyAdapter hands
     * to the pager.
     */
    private UserMenuFragment userMenuFragment;
    private TikuMenuFragment tikuMenuFragment;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initEventAndData() {
        tikuMenuFragment = new TikuMenuFragment();
        userMenuFragment = new UserMenuFragment();
        // Swiping is turned off, so the page changes only through the indicator or goMenu.
        menu_viewpager.setCanScroll(false);
        // With only two pages, a limit of 2 keeps both pages alive off screen, so refreshMenu can
        // reach the page that is not showing.
        menu_viewpager.setOffscreenPageLimit(2);
        // The first color is for the selected tab's text and the second is for the other tab's
        // text.
        menu_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.colorGreen), ContextCompat.getColor(mContext, R.color.colorBlack666)));
        indicatorViewPagerMenu = new IndicatorViewPager(menu_indicator, menu_viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        indicatorViewPagerMenu.setAdapter(new MyAdapter(getChildFragmentManager()));

    }

    @Override
    protected void rxbus() {
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            // The count is fixed at 2, which matches the two positions that getFragmentForPage
            // handles.
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused when one is given. The inflated root must be a
            // TextView, because the next line casts it.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
            }
            TextView textView = (TextView) convertView;
            // Both tabs get an empty label, so the tabs show no text.
            textView.setText("");
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 0 is the user page and position 1 is the tiku page. Any other position gets
            // no fragment.
            if (position == 0) {
                return userMenuFragment;
            } else if (position == 1) {
                return tikuMenuFragment;
            }
            return null;
        }
    }

    /**
     * A null bean refreshes the user page. A non-null bean fills the tiku page from that bean
     * without a network request.
     */
    public void refreshMenu(TikuBean tikuBean) {
        if (tikuBean == null) {
            userMenuFragment.refreshMenu();
        } else {
            tikuMenuFragment.refreshMenu(tikuBean);
        }
    }

    public void goMenu(int position) {
        // Any exception is printed and swallowed. This includes a NullPointerException when goMenu
        // is called before initEventAndData has built the pager wrapper.
        try {
            indicatorViewPagerMenu.setCurrentItem(position, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

}
