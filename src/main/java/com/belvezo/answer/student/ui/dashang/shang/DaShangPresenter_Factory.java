/*
 * Dagger factory that builds a DaShangPresenter from four providers. Each get() asks every
 * provider for a value and passes them to the constructor in the order app, activity, HTTP client,
 * picture storage. It then runs the members injector over the new instance and returns it. The
 * static create method is how the component obtains the factory.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaShangPresenter_Factory implements Factory<DaShangPresenter> {
  private final MembersInjector<DaShangPresenter> daShangPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<PicStorage> picStorageProvider;

  public DaShangPresenter_Factory(
      MembersInjector<DaShangPresenter> daShangPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise the fields are stored
    // without a check.
    assert daShangPresenterMembersInjector != null;
    this.daShangPresenterMembersInjector = daShangPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert picStorageProvider != null;
    this.picStorageProvider = picStorageProvider;
  }

  @Override
  public DaShangPresenter get() {
    // get() makes a new presenter on every call, and the injector (a no-op in
    // DaggerDaShangComponent) returns that same instance.
    return MembersInjectors.injectMembers(
        daShangPresenterMembersInjector,
        new DaShangPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            picStorageProvider.get()));
  }

  /**
   * Wraps the constructor so callers such as the component can pass the injector and providers in
   * one call.
   */
  public static Factory<DaShangPresenter> create(
      MembersInjector<DaShangPresenter> daShangPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    return new DaShangPresenter_Factory(
        daShangPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        picStorageProvider);
  }
}
