/*
 * Creates WaitPresenter instances for Dagger. Each get pulls the application, activity and
 * HttpMethods from their providers, constructs a new presenter and then runs the members injector
 * on it. Any caching comes from the providers the caller passes in, as DaggerWaitComponent does
 * for the activity.
 */
package com.belvezo.answer.student.ui.topic.wait;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WaitPresenter_Factory implements Factory<WaitPresenter>
{
    private final MembersInjector<WaitPresenter> waitPresenterMembersInjector;
    private final Provider<StudentApplication>   appProvider;
    private final Provider<Activity>             activityContextProvider;
    private final Provider<HttpMethods>          httpMethodsProvider;

    public WaitPresenter_Factory(MembersInjector<WaitPresenter> waitPresenterMembersInjector, Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider)
    {
        // These checks run only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert waitPresenterMembersInjector != null;
        this.waitPresenterMembersInjector = waitPresenterMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
        assert httpMethodsProvider != null;
        this.httpMethodsProvider = httpMethodsProvider;
    }

    @Override
    public WaitPresenter get()
    {
        // Nothing is cached here, so two get calls return two presenters. The injector runs after
        // construction, and with the no-op injector it changes nothing.
        return MembersInjectors.injectMembers(waitPresenterMembersInjector,
                new WaitPresenter(appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
    }

    public static Factory<WaitPresenter> create(MembersInjector<WaitPresenter> waitPresenterMembersInjector, Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider)
    {
        return new WaitPresenter_Factory(waitPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
    }
}
