/*
 * Creates a new HaoWenPresenter on each get(). It pulls the application, Activity and HTTP client
 * from their providers, passes them to the constructor, and then runs the members injector on the
 * new instance. create is a static shortcut for the constructor.
 */
package com.belvezo.answer.student.ui.haowen;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HaoWenPresenter_Factory implements Factory<HaoWenPresenter> {
  /**
   * DaggerHaoWenComponent passes a no-op injector here, so the constructor arguments are all the
   * presenter receives.
   */
  private final MembersInjector<HaoWenPresenter> haoWenPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public HaoWenPresenter_Factory(
      MembersInjector<HaoWenPresenter> haoWenPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // Java assertions run only when enabled. Otherwise a null argument is stored unnoticed and
    // fails only when it is first used.
    assert haoWenPresenterMembersInjector != null;
    this.haoWenPresenterMembersInjector = haoWenPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public HaoWenPresenter get() {
    // Every provider is asked again on each call. With the component's wiring, the Activity is the
    // cached instance, while the application and HTTP client are read again from AppComponent.
    return MembersInjectors.injectMembers(
        haoWenPresenterMembersInjector,
        new HaoWenPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<HaoWenPresenter> create(
      MembersInjector<HaoWenPresenter> haoWenPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new HaoWenPresenter_Factory(
        haoWenPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
