/*
 * Builds PreViewPresenter instances for Dagger. get reads the application, activity and HTTP
 * providers, constructs a new presenter from them, then passes it through the supplied members
 * injector. No instance is kept, so every get returns a new presenter, and the activity it
 * receives is whatever the activity provider returns at that moment.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreViewPresenter_Factory implements Factory<PreViewPresenter> {
  private final MembersInjector<PreViewPresenter> preViewPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public PreViewPresenter_Factory(
      MembersInjector<PreViewPresenter> preViewPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored and fail later, inside get.
    assert preViewPresenterMembersInjector != null;
    this.preViewPresenterMembersInjector = preViewPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public PreViewPresenter get() {
    // The presenter is constructed first because the members injector needs a finished instance.
    // With the no-op injector passed by DaggerPreViewComponent, the presenter is returned as
    // built.
    return MembersInjectors.injectMembers(
        preViewPresenterMembersInjector,
        new PreViewPresenter(appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<PreViewPresenter> create(
      MembersInjector<PreViewPresenter> preViewPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new PreViewPresenter_Factory(
        preViewPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
