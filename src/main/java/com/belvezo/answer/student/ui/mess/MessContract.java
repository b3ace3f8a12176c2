/*
 * Pairs the message screen with its presenter. The presenter loads, refreshes and pages messages
 * and posts tab switches, while the view shows the list and ends the refresh and load-more
 * indicators.
 */
package com.belvezo.answer.student.ui.mess;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.MessBean;

import java.util.List;

public interface MessContract {
    interface View extends BaseView{
        void showData(List<MessBean> mList);
        void stopRefresh();
        void notifyAdapter();
        void stopLoadMore(boolean b);
    }
    interface Presenter extends BasePresenter<View>{
        void loadData();
        void reFresh();
        void loadMore();
        void gotoFragmant(int position);
    }
}
