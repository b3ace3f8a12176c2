/*
 * Dagger factory that builds a RegisterPresenter from four providers and then runs the members
 * injector on it. Each get call pulls a value from every provider and returns a new presenter, so
 * presenters are never shared through this factory; create only wraps the constructor.
 */
package com.belvezo.answer.student.ui.register;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
    private final Provider<StudentApplication> appProvider;
    private final Provider<Activity> activityContextProvider;
    private final Provider<HttpMethods> httpMethodsProvider;
    private final Provider<DbMethods> dbMethodsProvider;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> registerPresenterMembersInjector, Provider<StudentApplication> appProvider, Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider, Provider<DbMethods> dbMethodsProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider would surface later, inside get.
        assert registerPresenterMembersInjector != null;
        this.registerPresenterMembersInjector = registerPresenterMembersInjector;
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
    public RegisterPresenter get() {
        // Constructor arguments are resolved first, in parameter order. injectMembers then runs
        // the injector on the new instance and returns it.
        return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter(appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get(), dbMethodsProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> registerPresenterMembersInjector, Provider<StudentApplication> appProvider, Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider, Provider<DbMethods> dbMethodsProvider) {
        return new RegisterPresenter_Factory(registerPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider, dbMethodsProvider);
    }
}
