/*
 * Builds a new RecordPresenter on each get() from the application, activity and HttpMethods
 * providers. It then runs the members injector over that presenter, so injected fields are filled
 * after construction.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final MembersInjector<RecordPresenter> recordPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public RecordPresenter_Factory(
      MembersInjector<RecordPresenter> recordPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert recordPresenterMembersInjector != null;
    this.recordPresenterMembersInjector = recordPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public RecordPresenter get() {
    // Each provider is read at call time, so the presenter takes whatever instances the providers
    // return at that moment.
    return MembersInjectors.injectMembers(
        recordPresenterMembersInjector,
        new RecordPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as Factory.
   */
  public static Factory<RecordPresenter> create(
      MembersInjector<RecordPresenter> recordPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new RecordPresenter_Factory(
        recordPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
