/*
 * Dagger factory that builds QuestionPresenter. get() takes one value from each of the five
 * providers, calls the @Inject constructor, and then runs the members injector on the new instance
 * before returning it. Every get() call builds a new presenter; create() only wraps the
 * constructor.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.NotifyUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @see QuestionPresenter
 */
public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
    private final MembersInjector<QuestionPresenter> questionPresenterMembersInjector;
    private final Provider<StudentApplication> appProvider;
    private final Provider<Activity> activityContextProvider;
    private final Provider<HttpMethods> httpMethodsProvider;
    private final Provider<DbMethods> dbMethodsProvider;
    private final Provider<NotifyUtil> notifyUtilProvider;

    public QuestionPresenter_Factory(
            MembersInjector<QuestionPresenter> questionPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider,
            Provider<HttpMethods> httpMethodsProvider,
            Provider<DbMethods> dbMethodsProvider,
            Provider<NotifyUtil> notifyUtilProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider fails
        // later, inside get().
        assert questionPresenterMembersInjector != null;
        this.questionPresenterMembersInjector = questionPresenterMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
        assert httpMethodsProvider != null;
        this.httpMethodsProvider = httpMethodsProvider;
        assert dbMethodsProvider != null;
        this.dbMethodsProvider = dbMethodsProvider;
        assert notifyUtilProvider != null;
        this.notifyUtilProvider = notifyUtilProvider;
    }

    @Override
    public QuestionPresenter get() {
        // Provider order must match the constructor's parameter order: app, activity, http, db,
        // notify.
        return MembersInjectors.injectMembers(
                questionPresenterMembersInjector,
                new QuestionPresenter(
                        appProvider.get(),
                        activityContextProvider.get(),
                        httpMethodsProvider.get(),
                        dbMethodsProvider.get(),
                        notifyUtilProvider.get()));
    }

    /**
     * Static entry point that takes the same six dependencies and returns them wrapped as a
     * Factory.
     */
    public static Factory<QuestionPresenter> create(
            MembersInjector<QuestionPresenter> questionPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider,
            Provider<HttpMethods> httpMethodsProvider,
            Provider<DbMethods> dbMethodsProvider,
            Provider<NotifyUtil> notifyUtilProvider) {
        return new QuestionPresenter_Factory(
                questionPresenterMembersInjector,
                appProvider,
                activityContextProvider,
                httpMethodsProvider,
                dbMethodsProvider,
                notifyUtilProvider);
    }
}
