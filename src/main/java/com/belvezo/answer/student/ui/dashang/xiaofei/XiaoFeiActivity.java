/*
 * Shows the user's balance figures and a two-tab pager whose pages are a ChongZhiFragment and a
 * XiaoFeiFragment. initInject builds the component and injects mPresenter. processView then asks
 * the presenter for the balance, which comes back through initializationBalance, and sizes the tab
 * strip and its indicator bar from the screen dimensions. The fragments are created once in
 * processView, and the adapter returns those same instances by position.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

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
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFragment;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFragment;
import com.belvezo.answer.student.utils.SystemUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 描述：充值/消费界面
 */

public class XiaoFeiActivity extends AutoBaseActivity<XiaoFeiPresenter> implements XiaoFeiContract.View{

    private XiaoFeiComponent xiaoFeiComponent;

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;

    @BindView(R.id.fragment_xiaofei_indicator)
    FixedIndicatorView fragment_xiaofei_indicator;
    @BindView(R.id.fragment_xiaofei_viewpager)
    ViewPager fragment_xiaofei_viewpager;

    @BindView(R.id.tv_xiaofei_money)
    TextView tv_xiaofei_money;
    @BindView(R.id.tv_xiaofei_cz_money)
    TextView tv_xiaofei_cz_money;
    @BindView(R.id.tv_xiaofei_xs_money)
    TextView tv_xiaofei_xs_money;


    private IndicatorViewPager indicatorViewPagerxiaofei;
    private ChongZhiFragment  chongZhiFragment;
    private XiaoFeiFragment  xiaoFeiFragment;
    /**
     * Holds the first value from SystemUtil.getDevicePx, used as the screen width. height holds
     * the second value, and MyAdapter uses it to size the tab text.
     */
    private int weight;
    private int height;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_xiaofei);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View view) {
       this.finish();
    }

    @Override
    protected void processLogic() {
    }
    @Override
    protected void processView() {
        top_bar_tv_title.setText(getString(R.string.xiaofei_title));
        // Needs mPresenter to be set already, which initInject does; the presenter calls
        // initializationBalance back before this returns.
        mPresenter.loadBalance();
        weight = SystemUtil.getDevicePx(mContext)[0];
        height = SystemUtil.getDevicePx(mContext)[1];
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragment_xiaofei_indicator.getLayoutParams();
        // The tab strip takes half the screen width, for example 540 px on a 1080 px wide screen.
        linearParams.width =weight/2;
        fragment_xiaofei_indicator.setLayoutParams(linearParams);
        // The green bar of size 5 under the selected tab is a ninth of the screen width, which is
        // 120 px on a 1080 px screen.
        ColorBar colorBar = new ColorBar(mContext.getApplicationContext(), ContextCompat.getColor(mContext,R.color.colorGreen), 5);
        colorBar.setWidth(weight/9);
        fragment_xiaofei_indicator.setScrollBar(colorBar);
        fragment_xiaofei_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext,R.color.colorGreen),ContextCompat.getColor(mContext,R.color.colorBlack666)));
        // With two pages and a limit of 2, both fragments stay alive while the user switches tabs.
        fragment_xiaofei_viewpager.setOffscreenPageLimit(2);
        indicatorViewPagerxiaofei = new IndicatorViewPager(fragment_xiaofei_indicator, fragment_xiaofei_viewpager);
        chongZhiFragment = new ChongZhiFragment();
        xiaoFeiFragment = new XiaoFeiFragment();
        // The fragments must exist before the adapter is set, because getFragmentForPage hands
        // back these fields.
        indicatorViewPagerxiaofei.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected Context getActivityContext() {
        return XiaoFeiActivity.this;
    }

    @Override
    protected void initInject() {
        // The ActivityModule comes from the base class, and build throws if it or the AppComponent
        // is missing.
        xiaoFeiComponent = DaggerXiaoFeiComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .xiaoFeiMoudle(new XiaoFeiMoudle(this))
                .build();
        // Fills mPresenter through XiaoFeiActivity_MembersInjector, which gives this activity a
        // new XiaoFeiPresenter.
        xiaoFeiComponent.inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the balance, total recharge and total cost in that order, already converted to text
     * by XiaoFeiPresenter.loadBalance.
     */
    @Override
    public void initializationBalance(String money, String czMoney, String xfMoney) {
        tv_xiaofei_money.setText(money);
        tv_xiaofei_cz_money.setText(czMoney);
        tv_xiaofei_xs_money.setText(xfMoney);
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * Serves the fixed two tabs: position 0 is the ChongZhi tab and page, and any other position
     * gets the XiaoFei label.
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
            // Inflates tab_kuaida only when the indicator has no view to reuse. The root is cast
            // to TextView, so that layout's root must be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.tab_kuaida, container, false);
            }
            TextView textView = (TextView) convertView;
            // The text size in raw pixels scales with screen height, for example 1920 / 42.5 ≈
            // 45.2 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((float)height/42.5));
            if (position==0){
                textView.setText(getString(R.string.allChongzhi));
            }else {
                textView.setText(getString(R.string.allXiaofei));
            }

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the fields created in processView, so the pager gets the same fragment
            // instances each time it asks.
            if (position == 0) {
                return chongZhiFragment;
            } else if (position == 1) {
                return xiaoFeiFragment;
            }
            return null;
        }
    }
}
