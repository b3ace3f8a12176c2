/*
 * Builds TeacherInfoPresenter instances for injection. It holds one provider for each constructor
 * argument plus a members injector. Each get call asks every provider for a value, constructs a
 * new presenter and runs the members injector on it before returning it.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherInfoPresenter_Factory implements Factory<TeacherInfoPresenter> {
  private final MembersInjector<TeacherInfoPresenter>
      teacherInfoPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public TeacherInfoPresenter_Factory(
      MembersInjector<TeacherInfoPresenter> teacherInfoPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert teacherInfoPresenterMembersInjector != null;
    this.teacherInfoPresenterMembersInjector = teacherInfoPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public TeacherInfoPresenter get() {
    // Nothing is cached, so every call returns a freshly built presenter after member injection.
    return MembersInjectors.injectMembers(
        teacherInfoPresenterMembersInjector,
        new TeacherInfoPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static Factory<TeacherInfoPresenter> create(
      MembersInjector<TeacherInfoPresenter> teacherInfoPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new TeacherInfoPresenter_Factory(
        teacherInfoPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
