/*
 * Presenter for the menu container, scoped to the fragment component. It only stores the
 * application and the host activity received through constructor injection, and it adds nothing
 * beyond its Rx base class.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class MenuPresenter extends RxPresenterImpl<MenuContract.View> implements MenuContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;

    @Inject
    public MenuPresenter(StudentApplication app, Activity activityContext) {

        this.app = app;
        this.activityContext = activityContext;

    }
}
