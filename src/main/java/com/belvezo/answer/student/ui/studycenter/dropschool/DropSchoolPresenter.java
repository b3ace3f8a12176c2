/*
 * Presenter for the drop-school screen, built through constructor injection from the application,
 * the current Activity as its context and the HTTP client. It keeps these in fields and adds no
 * methods to RxPresenterImpl.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;

import javax.inject.Inject;

public class DropSchoolPresenter extends RxPresenterImpl<DropSchoolContract.View> implements DropSchoolContract.Presenter {
    private StudentApplication app;
    private Context context;
    private HttpMethods httpMethods;

    @Inject
    public DropSchoolPresenter(StudentApplication app, Activity context, HttpMethods httpMethods) {
        this.app = app;
        this.context = context;
        this.httpMethods = httpMethods;
    }
}
