/*
 * Builds StudyCenterPresenter objects for Dagger. get pulls one value from each of the four
 * providers, passes them to the presenter constructor in its parameter order, then runs the
 * members injector over the new object and returns it. Every get call makes a new presenter.
 * create is a static shortcut that wraps the constructor with the same five arguments.
 */
package com.belvezo.answer.student.ui.studycenter;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyCenterPresenter_Factory implements Factory<StudyCenterPresenter> {
    private final MembersInjector<StudyCenterPresenter> studyCenterPresenterMembersInjector;
    private final Provider<StudentApplication> appProvider;
    private final Provider<Activity> activityContextProvider;
    private final Provider<HttpMethods> httpMethodsProvider;
    private final Provider<DbMethods> dbMethodsProvider;

    public StudyCenterPresenter_Factory(
            MembersInjector<StudyCenterPresenter> studyCenterPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider,
            Provider<HttpMethods> httpMethodsProvider,
            Provider<DbMethods> dbMethodsProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise each argument is
        // stored as given.
        assert studyCenterPresenterMembersInjector != null;
        this.studyCenterPresenterMembersInjector = studyCenterPresenterMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
        assert httpMethodsProvider != null;
        this.httpMethodsProvider = httpMethodsProvider;
        assert dbMethodsProvider != null;
        this.dbMethodsProvider = dbMethodsProvider;
    }

    @Override
    public StudyCenterPresenter get() {
        // The constructor runs first and member injection second, so any @Inject fields or methods
        // of the presenter are filled only after the constructor has set up its fields and the
        // empty list.
        return MembersInjectors.injectMembers(
                studyCenterPresenterMembersInjector,
                new StudyCenterPresenter(
                        appProvider.get(),
                        activityContextProvider.get(),
                        httpMethodsProvider.get(),
                        dbMethodsProvider.get()));
    }

    public static Factory<StudyCenterPresenter> create(
            MembersInjector<StudyCenterPresenter> studyCenterPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider,
            Provider<HttpMethods> httpMethodsProvider,
            Provider<DbMethods> dbMethodsProvider) {
        return new StudyCenterPresenter_Factory(
                studyCenterPresenterMembersInjector,
                appProvider,
                activityContextProvider,
                httpMethodsProvider,
                dbMethodsProvider);
    }
}
