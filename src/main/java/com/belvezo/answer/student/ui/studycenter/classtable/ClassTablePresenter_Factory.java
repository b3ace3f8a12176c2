/*
 * Builds a ClassTablePresenter for dependency injection. Each get call reads the application,
 * activity and HttpMethods providers afresh, constructs a new presenter and runs the members
 * injector over it before returning it.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTablePresenter_Factory implements Factory<ClassTablePresenter> {
  private final MembersInjector<ClassTablePresenter> classTablePresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public ClassTablePresenter_Factory(
      MembersInjector<ClassTablePresenter> classTablePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert classTablePresenterMembersInjector != null;
    this.classTablePresenterMembersInjector = classTablePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public ClassTablePresenter get() {
    // No instance is cached here, so repeated get calls return distinct presenters unless a
    // wrapping provider caches them.
    return MembersInjectors.injectMembers(
        classTablePresenterMembersInjector,
        new ClassTablePresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Same as the constructor; the component uses this to build its presenter provider.
   */
  public static Factory<ClassTablePresenter> create(
      MembersInjector<ClassTablePresenter> classTablePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new ClassTablePresenter_Factory(
        classTablePresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
