/*
 * Builds a DropSchoolPresenter on each get() by taking one value from each of the three providers,
 * passing them to its constructor, then running the members injector on the result. Nothing here
 * caches the presenter, so each call returns a new one. create() is the entry point
 * DaggerDropSchoolComponent uses.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DropSchoolPresenter_Factory implements Factory<DropSchoolPresenter> {
  private final MembersInjector<DropSchoolPresenter> dropSchoolPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public DropSchoolPresenter_Factory(
      MembersInjector<DropSchoolPresenter> dropSchoolPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert dropSchoolPresenterMembersInjector != null;
    this.dropSchoolPresenterMembersInjector = dropSchoolPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public DropSchoolPresenter get() {
    // Arguments are fetched in constructor order: application, then Activity, then HttpMethods. An
    // exception from any provider aborts construction before the injector runs.
    return MembersInjectors.injectMembers(
        dropSchoolPresenterMembersInjector,
        new DropSchoolPresenter(appProvider.get(), contextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<DropSchoolPresenter> create(
      MembersInjector<DropSchoolPresenter> dropSchoolPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new DropSchoolPresenter_Factory(
        dropSchoolPresenterMembersInjector, appProvider, contextProvider, httpMethodsProvider);
  }
}
