/*
 * Pairs the view callbacks that the presenter drives with the presenter operations the activity
 * calls. notifyAdapter(true) means the list has rows; stopLoadMore(true) means paging ended, and
 * false means a load failed.
 */
package com.belvezo.answer.student.ui.attention;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.AttentionBean;

import java.util.ArrayList;
import java.util.List;

public interface AttentionContract {

    interface View extends BaseView {
        void showData(ArrayList<AttentionBean> list);

        void stopRefresh();

        void notifyAdapter(boolean b);

        void stopLoadMore(boolean b);
    }

    interface Presenter extends BasePresenter<AttentionContract.View> {

        void loadData();

        void reFresh();

        void loadMore();

        void removeItems(ArrayList<String> positionList, List<AttentionBean> data);
    }
}
