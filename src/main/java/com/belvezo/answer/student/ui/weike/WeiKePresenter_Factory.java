/*
 * Dagger factory that builds a new WeiKePresenter on every get() from the application, activity
 * and HttpMethods providers, then runs the members injector over it. The static create is the
 * wiring entry point, and the constructor only stores its four arguments, asserting each is
 * non-null when Java assertions are enabled.
 */
package com.belvezo.answer.student.ui.weike;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeiKePresenter_Factory implements Factory<WeiKePresenter> {
  private final MembersInjector<WeiKePresenter> weiKePresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public WeiKePresenter_Factory(
      MembersInjector<WeiKePresenter> weiKePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    assert weiKePresenterMembersInjector != null;
    this.weiKePresenterMembersInjector = weiKePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public WeiKePresenter get() {
    // No caching happens here: each call queries the three providers in constructor order and
    // constructs a fresh presenter, so one shared instance needs a wrapper such as
    // DoubleCheck.provider.
    return MembersInjectors.injectMembers(
        weiKePresenterMembersInjector,
        new WeiKePresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<WeiKePresenter> create(
      MembersInjector<WeiKePresenter> weiKePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new WeiKePresenter_Factory(
        weiKePresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
