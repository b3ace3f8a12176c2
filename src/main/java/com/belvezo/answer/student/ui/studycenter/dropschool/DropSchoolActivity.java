/*
 * Hosts two tabs, a drop-school page and its log page, in a ViewPager driven by a
 * FixedIndicatorView. It overrides base-activity hooks to supply the layout, build the
 * DropSchoolComponent that sets its presenter, and size the indicator and attach the pager adapter
 * in processView(); rxbus() and processLogic() are empty. Both fragments are created once and
 * handed out by the adapter. goToDropSchoolLogFragment() lets other code jump to the log tab and
 * refresh it.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragment;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragment;
import com.belvezo.answer.student.utils.SystemUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class DropSchoolActivity extends AutoBaseActivity<DropSchoolPresenter> implements DropSchoolContract.View {

    @BindView(R.id.indicator_drop_school)
    FixedIndicatorView indicatorDropSchool;
    @BindView(R.id.viewpager_drop_school)
    ViewPager viewPagerDropSchool;
    private IndicatorViewPager indicatorViewPagerDropSchool;
    private DropSchoolFragment dropSchoolFragment;
    private DropSchoolLogFragment dropSchoolLogFragment;
    /**
     * weight and height hold the first and second values from SystemUtil.getDevicePx. They are set
     * in processView() before the adapter is attached, so getViewForTab always sees them filled.
     */
    private int weight;
    private int height;
    private DropSchoolComponent dropSchoolComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drop_school);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // The DropSchoolMoudle passed here is only null-checked by the builder; leaving out
        // appComponent or activityModule would make build() throw.
        dropSchoolComponent = DaggerDropSchoolComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .dropSchoolMoudle(new DropSchoolMoudle(this))
                .build();
        // Fills the activity's presenter field through the component's members injector.
        dropSchoolComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @OnClick(R.id.rv_drop_school_back)
    public void back() {
        finish();
    }

    @Override
    protected void processView() {
        weight = SystemUtil.getDevicePx(this)[0];
        height = SystemUtil.getDevicePx(this)[1];
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) indicatorDropSchool.getLayoutParams();//取控件indicatorDropSchool当前的布局参数
        // With a first value of 1080, for example, the indicator becomes 540 px wide.
        linearParams.width = weight / 2;// 控件的宽设成屏幕宽度的一半
        indicatorDropSchool.setLayoutParams(linearParams);//使设置好的布局参数应用到控件indicatorDropSchool
        ColorBar colorBar = new ColorBar(getApplicationContext(), ContextCompat.getColor(this, R.color.colorGreen), 5);
        // The slider under the selected tab is one ninth of that value, so 1080 gives 120.
        colorBar.setWidth(weight / 9);
        indicatorDropSchool.setScrollBar(colorBar);
        // Selected tab text turns green and unselected text uses colorBlack666.
        indicatorDropSchool.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.colorGreen), ContextCompat.getColor(mContext,R.color.colorBlack666)));
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewPagerDropSchool.setOffscreenPageLimit(1);
        indicatorViewPagerDropSchool = new IndicatorViewPager(indicatorDropSchool, viewPagerDropSchool);
        // These are kept in fields so the adapter always returns the same instances and
        // goToDropSchoolLogFragment can reach the log fragment directly.
        dropSchoolFragment = new DropSchoolFragment();
        dropSchoolLogFragment = new DropSchoolLogFragment();
        indicatorViewPagerDropSchool.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Smooth-scrolls to page 1, sets the log fragment's flag and calls its onRefresh(). The
     * fragment field is only filled in processView(), so this must not be called before that has
     * run.
     */
    public void goToDropSchoolLogFragment() {
        indicatorViewPagerDropSchool.setCurrentItem(1,true);
        dropSchoolLogFragment.flag = true;
        dropSchoolLogFragment.onRefresh();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two pages; getViewForTab and getFragmentForPage handle positions 0 and 1.
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as is; the cast below requires the root of tab_kuaida
            // to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.tab_kuaida, container, false);
            }
            TextView textView = (TextView) convertView;
            // The text size scales with the second device value: 1920 gives 1920 / 42 ≈ 45.7 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 42F);
            if (position == 0) {
                textView.setText(getString(R.string.drop_school));
            } else {
                textView.setText(getString(R.string.drop_school_log));
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                return dropSchoolFragment;
            } else if (position == 1) {
                return dropSchoolLogFragment;
            }
            // Any position other than 0 or 1 yields null.
            return null;
        }

    }
}
