/*
 * Pairs the recharge screen's view callbacks with the presenter's requests: the presenter loads
 * amounts and balance and places orders, then answers through the view methods for the amount
 * list, balance, refresh spinner and charge state.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ChongZhiMoneyBean;

import java.util.List;

public interface ChongZhiContract {


    interface View extends BaseView {
        void initializationMoney(List<ChongZhiMoneyBean> chongTZhiMoneyBeanList);

        void initializationBalance( String money);

        void stopPullRefresh();

        void chongzhi(boolean ok);

        void topicUpResult(boolean okOrFail);
    }

    interface Presenter extends BasePresenter<ChongZhiContract.View> {

        void rxManageOn();

        void loadChongZhiMoney();

        void loadCurrencyBalance();

        void chongzhi(String order_id, String money);


        /**
         * The activity passes the selected list index here, not an amount.
         */
        void order(int JlMoney);
    }
}
