/*
 * Builds CcVidioPresenter instances for Dagger. Each get() reads the application, the activity and
 * HttpMethods from three providers and passes them to the presenter constructor in that order. It
 * then runs the members injector over the new object before returning it. DaggerCcVidioComponent
 * supplies a no-op injector, so in that setup the presenter comes back exactly as it was
 * constructed.
 */
package com.belvezo.answer.student.ui.weike;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CcVidioPresenter_Factory implements Factory<CcVidioPresenter> {
  private final MembersInjector<CcVidioPresenter> ccVidioPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public CcVidioPresenter_Factory(
      MembersInjector<CcVidioPresenter> ccVidioPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and fails later inside get() with a NullPointerException.
    assert ccVidioPresenterMembersInjector != null;
    this.ccVidioPresenterMembersInjector = ccVidioPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public CcVidioPresenter get() {
    // Nothing here caches the result, so each call builds a new presenter and asks every provider
    // again.
    return MembersInjectors.injectMembers(
        ccVidioPresenterMembersInjector,
        new CcVidioPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<CcVidioPresenter> create(
      MembersInjector<CcVidioPresenter> ccVidioPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new CcVidioPresenter_Factory(
        ccVidioPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
