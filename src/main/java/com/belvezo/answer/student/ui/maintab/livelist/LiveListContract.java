/*
 * Defines the view and presenter pair for the live list: the presenter loads cached and fresh data
 * and reserves lives, and calls the view to show the list, redraw it, or end the refresh spinner.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.LiveListBean;

import java.util.List;

public interface LiveListContract {
    interface View extends BaseView {

        void showData(List<LiveListBean> list);

        void notifyAdapter(); //更新Adapter

        void stopRefresh(); //停止刷新
    }

    interface Presenter extends BasePresenter<LiveListContract.View> {
        void loadCache();
        void loadData();
        void reserveLive(String live_id);
    }
}
