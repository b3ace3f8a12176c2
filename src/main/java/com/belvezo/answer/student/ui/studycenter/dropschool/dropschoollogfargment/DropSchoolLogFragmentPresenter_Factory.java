/*
 * Builds the presenter for Dagger, holding one Provider per constructor argument plus a
 * MembersInjector. Each get() call asks every provider for a value and constructs a new presenter.
 * It then runs that presenter through the members injector before returning it. create is a static
 * shortcut for the constructor.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.NotifyUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DropSchoolLogFragmentPresenter_Factory implements Factory<DropSchoolLogFragmentPresenter> {
  /**
   * Applied in get() after construction, so any member injection runs on an already built
   * presenter.
   */
  private final MembersInjector<DropSchoolLogFragmentPresenter>
      dropSchoolLogFragmentPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;
  private final Provider<NotifyUtil> notifyUtilProvider;

  public DropSchoolLogFragmentPresenter_Factory(
      MembersInjector<DropSchoolLogFragmentPresenter> dropSchoolLogFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<NotifyUtil> notifyUtilProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and fails later in get().
    assert dropSchoolLogFragmentPresenterMembersInjector != null;
    this.dropSchoolLogFragmentPresenterMembersInjector =
        dropSchoolLogFragmentPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
    assert notifyUtilProvider != null;
    this.notifyUtilProvider = notifyUtilProvider;
  }

  @Override
  public DropSchoolLogFragmentPresenter get() {
    // Every call builds a new presenter, and the providers are asked in the order of the
    // constructor's parameters.
    return MembersInjectors.injectMembers(
        dropSchoolLogFragmentPresenterMembersInjector,
        new DropSchoolLogFragmentPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get(),
            notifyUtilProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same six arguments in the same order.
   */
  public static Factory<DropSchoolLogFragmentPresenter> create(
      MembersInjector<DropSchoolLogFragmentPresenter> dropSchoolLogFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<NotifyUtil> notifyUtilProvider) {
    return new DropSchoolLogFragmentPresenter_Factory(
        dropSchoolLogFragmentPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider,
        notifyUtilProvider);
  }
}
