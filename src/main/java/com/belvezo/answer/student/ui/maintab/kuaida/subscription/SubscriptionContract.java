/*
 * Pairs the subscription screen's view and presenter: the presenter loads and splits the list,
 * then drives the view through these callbacks to fill it first, refresh it, show the empty state
 * or open the add screen.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.SubscriptionBean;

import java.util.List;

/**
 * Fragment契约类
 */

public interface SubscriptionContract {



    interface View extends BaseView {

        void stopPullRefresh();
        void refreshData();

        void goAddSubs(List<SubscriptionBean> mylist);

        void loadDataFirst(List<SubscriptionBean> mylist);

        void loadDataNull();

    }

    interface Presenter extends BasePresenter<View> {

        void loadSubscriptionData();

        void getDataGo();

    }

}
