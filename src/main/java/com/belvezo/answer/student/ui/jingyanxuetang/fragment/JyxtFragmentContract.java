/*
 * Pairs the presenter and the view for the course list. The view hands the course to generateData,
 * and the presenter answers through setAdapter with the top-level rows to display.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.Jyxtbean;

import java.util.ArrayList;

public interface JyxtFragmentContract {


    interface Presenter extends BasePresenter<View> {

        void generateData(Jyxtbean.CourseDataBean courseDataBean);
    }

    interface View extends BaseView {


        void setAdapter(ArrayList<MultiItemEntity> res);
    }
}
