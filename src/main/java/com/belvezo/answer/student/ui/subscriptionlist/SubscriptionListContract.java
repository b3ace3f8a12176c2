/*
 * Pairs the subscription list screen's view and presenter: the presenter loads pages by tip_id and
 * subscribes or unsubscribes tips, then calls the view with the first list, refresh results and
 * pull-refresh status.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.SubListBean;

import java.util.List;

public interface SubscriptionListContract {


    interface View extends BaseView {

        void loadDataFirst(List<SubListBean> subListBeanList);

        /**
         * isAll is true once a page came back shorter than the page size.
         */
        void refreshData(boolean isAll);

        void stopPullRefresh(boolean isSuccess);
    }


    interface Presenter extends BasePresenter<SubscriptionListContract.View> {

        void loadQuestionData(int tip_id,boolean needClear);

        void clean();

        void addDingyuechoose(int tip_id);

        void deleteDingyuechoose(int tip_id);
    }


}
