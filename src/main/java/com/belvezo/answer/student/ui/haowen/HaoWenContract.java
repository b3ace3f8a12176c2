/*
 * Pairs the presenter's three data requests with the view callbacks that report their results.
 * loadData fetches the current page, reFresh restarts from the first page, and loadMore appends
 * the next page. The view shows the first list, redraws the adapter, and stops the refresh or
 * load-more indicators; stopLoadMore's flag separates reaching the end from a failure.
 */
package com.belvezo.answer.student.ui.haowen;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.HaoWenBean;

import java.util.List;

public interface HaoWenContract {

    interface Presenter extends BasePresenter<HaoWenContract.View> {

        /**
         * 加载数据
         */
        void loadData();

        /**
         * 刷新数据
         */
        void reFresh();

        /**
         * 加载更多
         */
        void loadMore();

    }

    interface View extends BaseView{

        /**
         * 显示数据
         * @param mDatas 好文
         */
        void showData(List<HaoWenBean> mDatas);

        /**
         * 停止刷新
         */
        void stopRefresh();

        /**
         * 停止加载更多
         */
        void stopLoadMore(boolean isLoadEnd);

        /**
         * 刷新adapter
         */
        void notifyAdapter();


    }
}
