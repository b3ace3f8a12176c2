/*
 * Presenter for the speed picker that receives the application and the host Activity through its
 * constructor and adds no behaviour beyond its base class; the component shares one instance of
 * it.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class SpeedPresenter extends RxPresenterImpl<SpeedContract.View> implements
        SpeedContract.Presenter {
    private StudentApplication app;
    private Activity activityContext;

    @Inject
    public SpeedPresenter(StudentApplication app, Activity activityContext) {
        this.app = app;
        this.activityContext = activityContext;
    }
}
