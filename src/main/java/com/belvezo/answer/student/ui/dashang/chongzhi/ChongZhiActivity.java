/*
 * Runs the recharge screen: up to six amount labels filled from a list the presenter loads, the
 * current balance, and a charge button. processLogic and pull-to-refresh both ask the presenter
 * for amounts and balance, which come back through initializationMoney, initializationBalance and
 * stopPullRefresh. Tapping a label stores its list index in JlMoney. The charge button needs a
 * stored index, disables itself and opens ChongZhiDialog, whose confirm path sends that index to
 * mPresenter.order. In this class only the dialog's cancel path or chongzhi(false) make the button
 * clickable again.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.ChongZhiMoneyBean;
import com.belvezo.answer.student.ui.dashang.xiaofei.XiaoFeiActivity;
import com.belvezo.answer.student.ui.dialog.ChongZhiDialog;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:充值页面
 */

public class ChongZhiActivity extends AutoBaseActivity<ChongZhiPresenter> implements ChongZhiContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;

    @BindView(R.id.sc_chongzhi)
    ScrollView sc_chongzhi;
    @BindView(R.id.swipeLayout_chongzhi)
    SwipeRefreshLayout swipeLayout_chongzhi;

    /**
     * Label n shows item n-1 of chongTZhiMoneyBeanList, and moneyOnClick maps it back to index
     * n-1.
     */
    @BindView(R.id.tv_chongzhi_1)
    TextView tv_chongzhi_1;//充值金额1
    @BindView(R.id.tv_chongzhi_2)
    TextView tv_chongzhi_2;//充值金额2
    @BindView(R.id.tv_chongzhi_3)
    TextView tv_chongzhi_3;//充值金额3
    @BindView(R.id.tv_chongzhi_4)
    TextView tv_chongzhi_4;//充值金额4
    @BindView(R.id.tv_chongzhi_5)
    TextView tv_chongzhi_5;//充值金额5
    @BindView(R.id.tv_chongzhi_6)
    TextView tv_chongzhi_6;//充值金额6

    @BindView(R.id.tv_chongzhi_money)
    TextView tv_chongzhi_money;//余额


    @BindView(R.id.bt_chongzhi_go)
    Button bt_chongzhi_go;//充值按钮

    /**
     * Built in processView; its first listener confirms the charge and its second cancels it.
     */
    private ChongZhiDialog chongZhiDialog;

    private ChongZhiComponent chongZhiComponent;
    /**
     * Copy of the last loaded amounts, replaced as a whole by initializationMoney; its size
     * decides which labels can be selected.
     */
    private List<ChongZhiMoneyBean> chongTZhiMoneyBeanList;

    /**
     * Set by moneyOnClick, checked by the charge button and passed to mPresenter.order on confirm;
     * it is a list index, not an amount.
     */
    private int JlMoney = -1;//选中金额的下标，-1 表示未选择

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_chongzhi);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    @OnClick(R.id.top_bar_tv_right)
    public void top_bar_tv_rightOnClick(View view) {
        // The recharge screen is not finished here, so it stays underneath the opened screen.
        Intent intent = new Intent(this, XiaoFeiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_chongzhi_go)//充值按钮
    public void bt_chongzhi_goOnClick(View view) {
        // A negative index means nothing is chosen, so only a toast appears and the button stays
        // clickable.
        if (JlMoney >= 0) {
            // Disabling the button before the dialog shows stops a second tap from reopening it;
            // the dialog's cancel listener or chongzhi(false) turn it back on.
            bt_chongzhi_go.setClickable(false);
            chongZhiDialog.show();//显示充值方式弹窗
        } else {
            showToast(getString(R.string.chongzhi_please_choose), Toast.LENGTH_SHORT);
        }


    }

    @OnClick({R.id.tv_chongzhi_1,
            R.id.tv_chongzhi_2,
            R.id.tv_chongzhi_3,
            R.id.tv_chongzhi_4,
            R.id.tv_chongzhi_5,
            R.id.tv_chongzhi_6
    })
    public void moneyOnClick(View view) {
        // With no amounts loaded nothing can be selected, so the error_net_refresh string is shown
        // instead.
        if (chongTZhiMoneyBeanList.size() > 0) {
            // Every label is cleared first, so exactly one is highlighted after the switch.
            initializationMoneyColor();
            switch (view.getId()) {
                case R.id.tv_chongzhi_1:
                    tv_chongzhi_1.setSelected(true);
                    tv_chongzhi_1.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 0;
                    break;
                case R.id.tv_chongzhi_2:
                    tv_chongzhi_2.setSelected(true);
                    tv_chongzhi_2.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 1;
                    break;
                case R.id.tv_chongzhi_3:
                    tv_chongzhi_3.setSelected(true);
                    tv_chongzhi_3.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 2;
                    break;
                case R.id.tv_chongzhi_4:
                    tv_chongzhi_4.setSelected(true);
                    tv_chongzhi_4.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 3;
                    break;
                case R.id.tv_chongzhi_5:
                    tv_chongzhi_5.setSelected(true);
                    tv_chongzhi_5.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 4;
                    break;
                case R.id.tv_chongzhi_6:
                    tv_chongzhi_6.setSelected(true);
                    tv_chongzhi_6.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    JlMoney = 5;
                    break;
            }
            // Labels past the loaded amounts can still be tapped; with four amounts, tapping
            // tv_chongzhi_5 sets JlMoney to 4, which is not below size 4, so all highlights clear
            // and the selection returns to -1.
            if (JlMoney >= chongTZhiMoneyBeanList.size()) {
                initializationMoneyColor();
                JlMoney = -1;
            }
        } else {
            showToast(getString(R.string.error_net_refresh), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void processView() {
        // Sends an event with this screen's labels to TCAgent whenever the view is set up.
        TCAgent.onEvent(mContext,"android会答","充值");

        // Starts empty, so moneyOnClick shows the refresh toast until initializationMoney fills
        // it.
        chongTZhiMoneyBeanList = new ArrayList<>();

        swipeLayout_chongzhi.setOnRefreshListener(this);
        swipeLayout_chongzhi.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // The spinner shows at once for the first load and stays until stopPullRefresh.
        swipeLayout_chongzhi.setRefreshing(true);

        top_bar_tv_title.setText(getString(R.string.chongzhi_title));
        top_bar_tv_right.setVisibility(View.VISIBLE);
        top_bar_tv_right.setText(getString(R.string.chongzhi_right));

        chongZhiDialog = new ChongZhiDialog(mContext,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm path: close the dialog, show the loading state through
                        // chongzhi(true), then order with the stored index while the button stays
                        // disabled.
                        chongZhiDialog.dismiss();
                        chongzhi(true);

                        mPresenter.order(JlMoney);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel path re-enables the button that bt_chongzhi_goOnClick disabled.
                bt_chongzhi_go.setClickable(true);
                chongZhiDialog.dismiss();
            }
        });
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {
        // Amounts and balance are requested separately, and each answer arrives through its own
        // view callback.
        mPresenter.loadChongZhiMoney();
        mPresenter.loadCurrencyBalance();
    }

    @Override
    protected Context getActivityContext() {
        return ChongZhiActivity.this;
    }

    @Override
    protected void initInject() {
        // Combines the application's AppComponent, the ActivityModule and a ChongZhiMoudle holding
        // this activity; inject(this) then sets mPresenter, which processLogic, onRefresh and the
        // dialog's confirm listener all call.
        chongZhiComponent = DaggerChongZhiComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .chongZhiMoudle(new ChongZhiMoudle(this)).build();
        chongZhiComponent.inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * Resets all six labels to unselected with the hint colour; moneyOnClick calls it before each
     * highlight and when a tap lands past the loaded amounts.
     */
    private void initializationMoneyColor() {
        tv_chongzhi_1.setSelected(false);
        tv_chongzhi_2.setSelected(false);
        tv_chongzhi_3.setSelected(false);
        tv_chongzhi_4.setSelected(false);
        tv_chongzhi_5.setSelected(false);
        tv_chongzhi_6.setSelected(false);

        tv_chongzhi_1.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        tv_chongzhi_2.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        tv_chongzhi_3.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        tv_chongzhi_4.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        tv_chongzhi_5.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        tv_chongzhi_6.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
    }

    @Override
    public void initializationMoney(List<ChongZhiMoneyBean> chongZhiMoneyBeanList) {
        // Clearing before addAll replaces the earlier load instead of appending to it, so indexes
        // stay aligned with the labels.
        chongTZhiMoneyBeanList.clear();
        chongTZhiMoneyBeanList.addAll(chongZhiMoneyBeanList);

        // Only indexes 0 to 5 have a label: with eight items the last two stay in the list but are
        // never shown, and with three items labels 4 to 6 keep their earlier text.
        for (int i = 0; i < chongTZhiMoneyBeanList.size(); i++) {
            switch (i) {
                case 0:
                    tv_chongzhi_1.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 1:
                    tv_chongzhi_2.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 2:
                    tv_chongzhi_3.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 3:
                    tv_chongzhi_4.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 4:
                    tv_chongzhi_5.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 5:
                    tv_chongzhi_6.setText("" + chongTZhiMoneyBeanList.get(i).getCurrency_type_text());
                    break;
            }
        }
    }

    @Override
    public void initializationBalance(String money) {
        tv_chongzhi_money.setText(money);
    }

    @Override
    public void stopPullRefresh() {
        // Ends the spinner started in processView or by a pull gesture.
        swipeLayout_chongzhi.setRefreshing(false);
    }

    @Override
    public void chongzhi(boolean ok) {
        // ok goes to loadingDialog along with the loading text; on false the button is also
        // re-enabled so the charge can be retried, while on true it stays disabled.
        loadingDialog(ok, getString(R.string.chongzhi_loading));
        if (!ok) {
            bt_chongzhi_go.setClickable(true);
        }
    }

    @Override
    public void topicUpResult(boolean okOrFail) {

    }

    @Override
    public void onRefresh() {
        // A pull gesture repeats the two loads from processLogic.
        mPresenter.loadChongZhiMoney();
        mPresenter.loadCurrencyBalance();
    }
}
