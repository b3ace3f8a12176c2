/*
 * Presenter for the playback screen, built with the application and the component's memoized
 * Activity; it stores both and adds no behavior beyond RxPresenterImpl.
 */
package com.belvezo.answer.student.ui.playback;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;

import javax.inject.Inject;

public class PlayBackPresenter extends RxPresenterImpl<PlayBackContract.View> implements PlayBackContract.Presenter{
    private StudentApplication app;
    private Activity activityContext;
    @Inject
    public PlayBackPresenter(StudentApplication app,Activity activityContext){
        this.app=app;
        this.activityContext=activityContext;
    }
}
