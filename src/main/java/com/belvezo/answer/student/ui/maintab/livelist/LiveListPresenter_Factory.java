/*
 * Builds LiveListPresenter for injection: get() takes the application, the activity, HttpMethods
 * and DbMethods from their providers, calls the @Inject constructor, and then runs the members
 * injector over the new instance before returning it. Every call to get() creates a new presenter.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs on the
   * finished object.
   */
  private final MembersInjector<LiveListPresenter> liveListPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  /**
   * Supplies the Activity that the presenter keeps as activityContext for toasts and error
   * messages.
   */
  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  public LiveListPresenter_Factory(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These asserts check only when Java assertions are enabled; otherwise null providers are
    // stored and fail only when get() is called.
    assert liveListPresenterMembersInjector != null;
    this.liveListPresenterMembersInjector = liveListPresenterMembersInjector;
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
  public LiveListPresenter get() {
    // Providers are asked in the constructor's parameter order: application, activity, HTTP, then
    // DB.
    return MembersInjectors.injectMembers(
        liveListPresenterMembersInjector,
        new LiveListPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Forwards to the constructor, with the same null checks.
   */
  public static Factory<LiveListPresenter> create(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new LiveListPresenter_Factory(
        liveListPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider);
  }
}
