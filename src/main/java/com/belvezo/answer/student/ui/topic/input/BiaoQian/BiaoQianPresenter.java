/*
 * Presenter for the label picker, created once per activity scope through Dagger constructor
 * injection. It receives the application, the current activity and the HTTP helper and only stores
 * them. Any behavior beyond that is inherited from RxPresenterImpl.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class BiaoQianPresenter extends RxPresenterImpl<BiaoQianContract.View> implements BiaoQianContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private Subscription rxSubscriptionTime;

    /**
     * BiaoQianPresenter_Factory calls this constructor with values taken from its three providers.
     */
    @Inject
    public BiaoQianPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
    }

    
}
