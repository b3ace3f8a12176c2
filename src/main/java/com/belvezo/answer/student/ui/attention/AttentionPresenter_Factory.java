/*
 * Builds AttentionPresenter instances: get() takes the StudentApplication, Activity and
 * HttpMethods from their providers, constructs the presenter and then runs its members injector on
 * it. create is a static shorthand for the constructor.
 */
package com.belvezo.answer.student.ui.attention;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttentionPresenter_Factory implements Factory<AttentionPresenter> {
  private final MembersInjector<AttentionPresenter> attentionPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public AttentionPresenter_Factory(
      MembersInjector<AttentionPresenter> attentionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts check the injector and providers for null only when JVM assertions are
    // enabled.
    assert attentionPresenterMembersInjector != null;
    this.attentionPresenterMembersInjector = attentionPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public AttentionPresenter get() {
    // Each get call builds a new presenter and asks every provider again.
    return MembersInjectors.injectMembers(
        attentionPresenterMembersInjector,
        new AttentionPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<AttentionPresenter> create(
      MembersInjector<AttentionPresenter> attentionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new AttentionPresenter_Factory(
        attentionPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
