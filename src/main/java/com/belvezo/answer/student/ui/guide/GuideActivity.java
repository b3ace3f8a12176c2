/*
 * Shows a four-page onboarding pager with a tab indicator and a button that leads to the login
 * screen. initInject builds the guide component so mPresenter is set. processView joins the
 * indicator and pager and installs an adapter whose page backgrounds come from images. Pager
 * events go to the presenter, which calls back through showButton and visOrGoneButton to restyle
 * the button and show or hide it. Tapping the button starts LoginActivity and finishes this
 * screen.
 */
package com.belvezo.answer.student.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class GuideActivity extends AutoBaseActivity<GuidePresenter> implements GuideContract.View {

    @BindView(R.id.vp_guide)
    ViewPager vp_guide;
    @BindView(R.id.indicator_guide)
    Indicator indicator_guide;
    @BindView(R.id.tv_guide_go)
    TextView tv_guide_go;

    /**
     * One entry per page, and getCount returns its length; GuidePresenter tests positions 2 and 3,
     * so its button logic expects exactly these four pages.
     */
    private int[] images = {R.mipmap.guide_photo_a, R.mipmap.guide_photo_b, R.mipmap.guide_photo_c, R.mipmap.guide_photo_d};
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private GuideComponent guideComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void processView() {
        indicatorViewPager = new IndicatorViewPager(indicator_guide, vp_guide);
        // getViewForTab reads inflate, so it is assigned before the adapter is installed.
        inflate = LayoutInflater.from(mContext);

        indicatorViewPager.setAdapter(adapter);
    }

    /**
     * This field initializer runs at construction, before processView, but its methods read
     * inflate and images only when the pager calls them.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given; every tab is the same inflated layout
            // with no per-position content.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Pages are plain full-size Views and only the background varies, so a reused view
            // still gets the drawable for its new position, e.g. position 2 gets guide_photo_c.
            if (convertView == null) {
                convertView = new View(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            convertView.setBackgroundResource(images[position]);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when the data set changes,
            // so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return images.length;
        }
    };

    @OnPageChange(value = R.id.vp_guide, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void vp_guide_onPageSelected(int position) {
        mPresenter.onPageSelected(position);
    }
    @OnPageChange(value = R.id.vp_guide, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void vp_guide_onPageStateChanged(int position) {
    }
    /**
     * Forwards how far the pager has scrolled past position, so the presenter can step the
     * button's look; the pixel offset is dropped.
     */
    @OnPageChange(value = R.id.vp_guide, callback = OnPageChange.Callback.PAGE_SCROLLED)
    public void vp_guide_onPageStateChanged(int position ,float positionOffset ,int positionOffsetPixels) {
        mPresenter.onPageScrolled(position,positionOffset);
    }
    @OnClick(R.id.tv_guide_go)
    public void tv_guide_goOnClick() {
        // Finishing after starting login takes the guide off the back stack.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        mContext.finish();
    }


    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void loading(boolean b) {

    }

    @Override
    protected void initInject() {
        // Only appComponent affects the result; the activity module and GuideMoudle are
        // null-checked and then dropped by the builder.
        guideComponent = DaggerGuideComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .guideMoudle(new GuideMoudle(this))
                .build();

        // Sets mPresenter, which the pager and click callbacks above read.
        guideComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showButton(int resid, int colorid) {
        tv_guide_go.setBackgroundResource(resid);
        // colorid is a color resource id, resolved to a color value before use.
        tv_guide_go.setTextColor(ContextCompat.getColor(mContext, colorid));
    }

    @Override
    public void visOrGoneButton(int i) {
        // i is a View visibility constant, as passed by GuidePresenter.onPageSelected.
        tv_guide_go.setVisibility(i);
    }
}
