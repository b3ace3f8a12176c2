/*
 * Pairs the list screen's callbacks with the presenter's commands: loadData, reFresh and loadMore
 * request pages, and the view methods report the results.
 */
package com.belvezo.answer.student.ui.teacherlist;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.TeacherListBean;

import java.util.List;

public interface TeacherListContract {
    interface View extends BaseView {
        void showData(List<TeacherListBean> list);

        void notifyAdapter();

        /**
         * In the activity, true means no more pages and false means the load failed.
         */
        void stopLoadMore(boolean b);

        void stopRefresh();
    }
    interface Presenter extends BasePresenter<View> {
        void loadData();

        void reFresh();

        void loadMore();
    }
}
