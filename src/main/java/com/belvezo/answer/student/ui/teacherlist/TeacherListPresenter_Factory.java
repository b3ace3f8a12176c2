/*
 * Builds TeacherListPresenter instances for dependency injection. Each get() takes the
 * application, the activity context and HttpMethods from their providers, constructs a new
 * presenter, and passes it through the members injector before returning it. create is a static
 * wrapper around the constructor.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherListPresenter_Factory implements Factory<TeacherListPresenter> {
  /**
   * Runs on each new presenter after construction to fill its injected fields and methods.
   */
  private final MembersInjector<TeacherListPresenter> teacherListPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Context> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public TeacherListPresenter_Factory(
      MembersInjector<TeacherListPresenter> teacherListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Context> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    assert teacherListPresenterMembersInjector != null;
    this.teacherListPresenterMembersInjector = teacherListPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public TeacherListPresenter get() {
    // Nothing is cached here: every call builds a fresh presenter, so any scoping has to come from
    // a wrapper around this factory.
    return MembersInjectors.injectMembers(
        teacherListPresenterMembersInjector,
        new TeacherListPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<TeacherListPresenter> create(
      MembersInjector<TeacherListPresenter> teacherListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Context> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new TeacherListPresenter_Factory(
        teacherListPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
