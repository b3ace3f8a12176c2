/*
 * Presenter for the live play screen. Its injectable constructor receives the application, the
 * current Activity and HttpMethods from LivePlayPresenter_Factory and stores them, adding no
 * behaviour beyond RxPresenterImpl.
 */
package com.belvezo.answer.student.ui.liveplay;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;

import javax.inject.Inject;

public class LivePlayPresenter extends RxPresenterImpl<LivePlayContract.View> implements LivePlayContract.Presenter{

    private StudentApplication app;
    private Context context;
    private HttpMethods httpMethods;

    @Inject
    public LivePlayPresenter(StudentApplication app, Activity context, HttpMethods httpMethods) {
        this.app = app;
        // The Activity is kept only through its Context type.
        this.context = context;
        this.httpMethods = httpMethods;
    }

}
