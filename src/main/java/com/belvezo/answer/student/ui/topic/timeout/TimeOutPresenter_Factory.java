/*
 * Creates a TimeOutPresenter by pulling the application, Activity and HttpMethods from their
 * providers, passing them to the constructor, then running the members injector over the new
 * instance. Each get builds a fresh presenter. Any reuse comes only from the providers passed in,
 * such as the DoubleCheck Activity provider in the component. create only forwards to the
 * constructor.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeOutPresenter_Factory implements Factory<TimeOutPresenter> {
  private final MembersInjector<TimeOutPresenter> timeOutPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public TimeOutPresenter_Factory(
      MembersInjector<TimeOutPresenter> timeOutPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException inside get.
    assert timeOutPresenterMembersInjector != null;
    this.timeOutPresenterMembersInjector = timeOutPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public TimeOutPresenter get() {
    // injectMembers returns the same instance it was given, after the injector has run over it.
    return MembersInjectors.injectMembers(
        timeOutPresenterMembersInjector,
        new TimeOutPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<TimeOutPresenter> create(
      MembersInjector<TimeOutPresenter> timeOutPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new TimeOutPresenter_Factory(
        timeOutPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
