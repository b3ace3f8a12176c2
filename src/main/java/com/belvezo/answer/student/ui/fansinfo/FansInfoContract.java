/*
 * Pairs the view and presenter for the fans-info screen: the presenter loads, refreshes and pages
 * one user's topic list and reports back through showData, notifyAdapter, stopRefresh and
 * stopLoadMore.
 */
package com.belvezo.answer.student.ui.fansinfo;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.FansInfoBean;

import java.util.List;

public interface FansInfoContract {

    interface View extends BaseView {

        void showData(FansInfoBean bean, List<FansInfoBean.TopicListBean> mList);

        void stopRefresh();

        void notifyAdapter();

        /**
         * In the shown activity, true means there are no more pages and false means the request
         * failed.
         */
        void stopLoadMore(boolean b);

    }

    interface Presenter extends BasePresenter<FansInfoContract.View> {
        void loadData();

        void reFresh();

        void loadMore();

        /**
         * Must be called before loadData, which sends the stored id.
         */
        void setUserId(int intExtra);
    }
}
