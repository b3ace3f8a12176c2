/*
 * Builds JyxtFragmentPresenter instances for dependency injection. The static create wraps a
 * members injector and three providers. Each get call asks the providers for the application, the
 * activity and HttpMethods, and constructs a new presenter with them. It then lets the members
 * injector fill in any injected members before returning the presenter.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JyxtFragmentPresenter_Factory implements Factory<JyxtFragmentPresenter> {
  private final MembersInjector<JyxtFragmentPresenter> jyxtFragmentPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public JyxtFragmentPresenter_Factory(
      MembersInjector<JyxtFragmentPresenter> jyxtFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled. Without
    // assertions, a null provider would surface later as a NullPointerException in get.
    assert jyxtFragmentPresenterMembersInjector != null;
    this.jyxtFragmentPresenterMembersInjector = jyxtFragmentPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public JyxtFragmentPresenter get() {
    // Members are injected after construction finishes, so the presenter's constructor cannot rely
    // on them.
    return MembersInjectors.injectMembers(
        jyxtFragmentPresenterMembersInjector,
        new JyxtFragmentPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<JyxtFragmentPresenter> create(
      MembersInjector<JyxtFragmentPresenter> jyxtFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new JyxtFragmentPresenter_Factory(
        jyxtFragmentPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
