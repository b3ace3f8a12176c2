/*
 * Hosts a two-tab screen whose fixed indicator and ViewPager switch between a QuestionFragment and
 * a SubscriptionFragment, plus a floating icon that opens TopicInputActivity. Dagger injects
 * KuaiDaPresenter through initInject. initEventAndData sizes the indicator from the screen, builds
 * both child fragments and attaches MyAdapter. The presenter's getViewOrGone flag decides whether
 * the hint text beside the icon is shown, and the first tap on the icon clears that flag so the
 * hint stays hidden afterwards. goDingYue selects the second tab.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import android.content.Intent;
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
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionFragment;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.utils.SystemUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tendcloud.tenddata.TCAgent;

/**
 * 快答
 */

public class KuaiDaFragment extends BaseFragment<KuaiDaPresenter> implements KuaiDaContract.View {
    @BindView(R.id.fragment_kuaida_indicator)
    FixedIndicatorView fragment_kuaida_indicator;
    @BindView(R.id.fragment_kuaida_viewpager)
    ViewPager fragment_kuaida_viewpager;
    @BindView(R.id.tv_kuaida_gotoquestion)
    TextView tv_kuaida_gotoquestion;
    /**
     * First value of SystemUtil.getDevicePx, used as the basis for every horizontal size on this
     * screen.
     */
    private int weight;
    /**
     * Second value of getDevicePx, used only to scale the tab label text.
     */
    private int height;
    private IndicatorViewPager indicatorViewPagerKuaiDa;
    /**
     * Both child fragments are created once and kept here, so getFragmentForPage hands out the
     * same instances on every call.
     */
    private QuestionFragment questionFragment;
    private SubscriptionFragment subscriptionFragment;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kuaida;
    }

    /**
     * The hint is hidden and the flag is stored only on the first tap. The topic input screen
     * opens on every tap.
     */
    @OnClick(R.id.iv_kuaida_gotoquestion)
    public void goQuestionOnClick() {
        TCAgent.onEvent(mContext, "android会答", "悬浮小图标");
        if (mPresenter.getViewOrGone()) {
            mPresenter.setViewOrGone();
            tv_kuaida_gotoquestion.setVisibility(View.GONE);
        }
        Intent intent1 = new Intent(mActivity, TopicInputActivity.class);
        mActivity.startActivity(intent1);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void initEventAndData() {
        // This only turns the hint on. Once the flag is cleared, the view keeps whatever
        // visibility the layout gives it.
        if (mPresenter.getViewOrGone()) {
            tv_kuaida_gotoquestion.setVisibility(View.VISIBLE);
        }
        weight = SystemUtil.getDevicePx(mActivity)[0];
        height = SystemUtil.getDevicePx(mActivity)[1];
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragment_kuaida_indicator.getLayoutParams();
        // The indicator takes half the width and the colour bar a ninth. With a value of 1080 px,
        // that is 540 px and 120 px.
        linearParams.width = weight / 2;
        fragment_kuaida_indicator.setLayoutParams(linearParams);
        final ColorBar colorBar = new ColorBar(mContext.getApplicationContext(), ContextCompat.getColor(mContext, R.color.colorGreen), 5);
        colorBar.setWidth(weight / 9);
        fragment_kuaida_indicator.setScrollBar(colorBar);
        // The selected tab text is colorGreen and the other tab is colorBlack666, with the
        // transition listener blending between them as the pager scrolls.
        fragment_kuaida_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.colorGreen), ContextCompat.getColor(mContext, R.color.colorBlack666)));
        // With only two pages, a limit of 2 keeps both child fragments attached, so switching tabs
        // never tears one down.
        fragment_kuaida_viewpager.setOffscreenPageLimit(2);
        indicatorViewPagerKuaiDa = new IndicatorViewPager(fragment_kuaida_indicator, fragment_kuaida_viewpager);
        questionFragment = new QuestionFragment();
        subscriptionFragment = new SubscriptionFragment();
        // The adapter must be set after both child fragments exist, because getFragmentForPage
        // returns these fields directly.
        indicatorViewPagerKuaiDa.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void goDingYue() {
        // Index 1 is SubscriptionFragment in MyAdapter. Passing false switches without the
        // smooth-scroll animation.
        indicatorViewPagerKuaiDa.setCurrentItem(1, false);
    }

    /**
     * Maps page 0 to the question tab and page 1 to the subscription tab, for both the tab label
     * and the fragment shown.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The root of tab_kuaida must be a TextView, as the cast below assumes. A reused view
            // is only resized and relabelled.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.tab_kuaida, container, false);
            }
            TextView textView = (TextView) convertView;
            // The text size is in raw pixels. For example, a height of 1920 gives 1920 / 42 ≈ 45.7
            // px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 42.0F);
            if (position == 0) {
                textView.setText(getString(R.string.question));
            } else {
                textView.setText(getString(R.string.subscription));
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                return questionFragment;
            }
            if (position == 1) {
                return subscriptionFragment;
            }
            // Not reached while getCount returns 2, since the pager only asks for positions below
            // the count.
            return null;
        }
    }
}
