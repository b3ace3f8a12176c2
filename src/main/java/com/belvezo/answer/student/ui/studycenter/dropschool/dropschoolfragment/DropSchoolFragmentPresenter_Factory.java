/*
 * Creates DropSchoolFragmentPresenter instances for dependency injection. get() pulls a fresh
 * value from each of the five providers on every call and builds a new presenter with them. It
 * then passes that presenter through the members injector before returning it. create() is a
 * static shortcut to the constructor.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.NotifyUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DropSchoolFragmentPresenter_Factory implements Factory<DropSchoolFragmentPresenter> {
  private final MembersInjector<DropSchoolFragmentPresenter> dropSchoolFragmentPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  private final Provider<NotifyUtil> notifyUtilProvider;

  public DropSchoolFragmentPresenter_Factory(
      MembersInjector<DropSchoolFragmentPresenter> dropSchoolFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<NotifyUtil> notifyUtilProvider) {
    // These assert statements check the arguments only when Java assertions are enabled; otherwise
    // a null is stored as is.
    assert dropSchoolFragmentPresenterMembersInjector != null;
    this.dropSchoolFragmentPresenterMembersInjector = dropSchoolFragmentPresenterMembersInjector;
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
  public DropSchoolFragmentPresenter get() {
    // The provider order must match the presenter constructor: StudentApplication, Activity,
    // HttpMethods, DbMethods, NotifyUtil; each get() here yields a separate presenter.
    return MembersInjectors.injectMembers(
        dropSchoolFragmentPresenterMembersInjector,
        new DropSchoolFragmentPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get(),
            notifyUtilProvider.get()));
  }

  /**
   * Returns a new factory wrapping the given injector and providers.
   */
  public static Factory<DropSchoolFragmentPresenter> create(
      MembersInjector<DropSchoolFragmentPresenter> dropSchoolFragmentPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<NotifyUtil> notifyUtilProvider) {
    return new DropSchoolFragmentPresenter_Factory(
        dropSchoolFragmentPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider,
        notifyUtilProvider);
  }
}
