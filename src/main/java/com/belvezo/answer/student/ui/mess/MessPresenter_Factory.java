/*
 * Builds MessPresenter instances on demand: each get() takes the application, the Activity and the
 * HttpMethods from their providers, passes them to the MessPresenter constructor, then runs the
 * members injector over the new object. The providers and injector are fixed at construction, and
 * create() is a static shortcut to the constructor.
 */
package com.belvezo.answer.student.ui.mess;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory class for {@link MessPresenter}
 */
public final class MessPresenter_Factory implements Factory<MessPresenter> {
  /**
   * Runs after construction, so any field or method injection on MessPresenter happens once the
   * constructor has finished.
   */
  private final MembersInjector<MessPresenter> messPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public MessPresenter_Factory(
      MembersInjector<MessPresenter> messPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // shows up later as a NullPointerException inside get().
    assert messPresenterMembersInjector != null;
    this.messPresenterMembersInjector = messPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public MessPresenter get() {
    // Nothing is cached: every call asks each provider again and returns a new presenter.
    return MembersInjectors.injectMembers(
        messPresenterMembersInjector,
        new MessPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<MessPresenter> create(
      MembersInjector<MessPresenter> messPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new MessPresenter_Factory(
        messPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
