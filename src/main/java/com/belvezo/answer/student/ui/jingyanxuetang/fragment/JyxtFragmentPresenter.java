/*
 * Turns a course into adapter rows. generateData walks the course's top-level items and attaches
 * each item's lessons to it as sub-items. It then passes the list of top-level items to the view's
 * setAdapter. Lessons are not placed in that list and appear only when their header is expanded.
 * The application, activity and HttpMethods arrive through the injected constructor.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import android.app.Activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.modelbean.Level0Bean;
import com.belvezo.answer.student.modelbean.Level1Bean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class JyxtFragmentPresenter extends RxPresenterImpl<JyxtFragmentContract.View>
        implements JyxtFragmentContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;

    @Inject
    public JyxtFragmentPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        super();
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    @Override
    public void generateData(Jyxtbean.CourseDataBean courseDataBean) {
        // A null course returns without calling setAdapter, so the view never gets an adapter.
        if(courseDataBean!=null) {
            int lv0Count = courseDataBean.getItem_list().size();
            int lv1Count = 0;
            if(lv0Count > 0 && courseDataBean.getItem_list().get(0).getItem_list()!=null){
                lv1Count = courseDataBean.getItem_list().get(0).getItem_list().size();
            }
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            for (int i = 0; i < lv0Count; i++) {
                Level0Bean lv0 = courseDataBean.getItem_list().get(i);
                List<Level1Bean> lv1List = lv0.getItem_list();
                // Example: a course of two items, the first with 3 lessons and the second with
                // none, gives a result of size 2, and the first item carries 3 sub-items.
                if (lv1List != null && lv1List.size() > 0) {
                    for (int j = 0; j < lv1List.size(); j++) {
                        Level1Bean lv1 = lv1List.get(j);
                        lv0.addSubItem(lv1);
                    }
                }
                res.add(lv0);
            }
            mView.setAdapter(res);
    }
    }


}
