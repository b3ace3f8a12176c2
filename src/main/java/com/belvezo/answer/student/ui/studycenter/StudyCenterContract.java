/*
 * Pairs the study-center screen with its presenter: the presenter loads, refreshes and pages the
 * course list and fetches class details, then reports back through the View callbacks.
 */
package com.belvezo.answer.student.ui.studycenter;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.StudyCenterBean;

import java.util.List;

public interface StudyCenterContract {

    interface View extends BaseView{

        void notifyAdapter();

        void showNoneData();

        //加载更多，停止
        void stopLoadMore(boolean isNoMore);

        //刷新，停止
        void stopRefresh();

        //跳转 班级详情页面
        void goClassDetails(String courseTitle, StudyCenterBean.CourseBean courseBean,List<ClassDetailsCalendarBean> dayBeanList);

        void showTopMsg(StudyCenterBean.TopMsgBean topMsg);

        /**
         * Receives the presenter's own list object, which the presenter later changes in place
         * before calling notifyAdapter.
         */
        void showData(List<StudyCenterBean.CourseBean> course);
    }

    interface Presenter extends BasePresenter<View>{

        void loadData();

        void loadClassDetailsData(StudyCenterBean.CourseBean courseBean);

        void reFresh();
    }
}
