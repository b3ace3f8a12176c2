/*
 * Splits the teacher-info screen into a View that the activity implements and a Presenter that it
 * calls: the activity sets the teacher id and asks for loads, refreshes, pages and follow toggles,
 * and the presenter answers with data and calls that end each state.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.TeacherInfoBean;

import java.util.List;

public interface TeacherInfoContract {

    interface View extends BaseView{

        void showData(TeacherInfoBean teacherInfoBean, List<TeacherInfoBean.TopicList>  topicList);

        void reFreshBtn(TeacherInfoBean.TeacherInfo bean, boolean isAttention);

        void stopRefresh();

        void stopLoadMore(boolean isLastPage);

        void notifyAdapter();
    }

    interface Presenter extends BasePresenter<View> {
        void setTeacherId(int teacherId);

        void attention();

        void loadData();

        void reFresh();

        void loadMore();
    }


}
