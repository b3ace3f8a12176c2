/*
 * Builds a HomePresenter for dependency injection. Each get() pulls one value from each of four
 * providers and passes them to the constructor in the order application, activity, HTTP methods,
 * database methods. It then runs the members injector on the new instance before returning it. A
 * new presenter is created on every get() call, and the static create method only wraps the five
 * arguments in a factory.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise nulls are stored and fail later inside get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructor injection happens first, then member injection on the constructed object.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider);
  }
}
