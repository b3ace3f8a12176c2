/*
 * Builds XIaoQuFanKuiPresenter for Dagger. create stores a members injector and four providers.
 * Each get call asks every provider for a value, constructs a new presenter with them and runs the
 * members injector on it before returning it.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XIaoQuFanKuiPresenter_Factory implements Factory<XIaoQuFanKuiPresenter> {
  private final MembersInjector<XIaoQuFanKuiPresenter> xIaoQuFanKuiPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<PicStorage> picStorageProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled; otherwise a null
   * provider fails later, inside get.
   */
  public XIaoQuFanKuiPresenter_Factory(
      MembersInjector<XIaoQuFanKuiPresenter> xIaoQuFanKuiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    assert xIaoQuFanKuiPresenterMembersInjector != null;
    this.xIaoQuFanKuiPresenterMembersInjector = xIaoQuFanKuiPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert picStorageProvider != null;
    this.picStorageProvider = picStorageProvider;
  }

  /**
   * Nothing is cached here, so every call builds a new presenter; keeping one instance per
   * activity scope is not done in this method.
   */
  @Override
  public XIaoQuFanKuiPresenter get() {
    // Arguments follow the presenter constructor's order: application, activity, HttpMethods, then
    // PicStorage.
    return MembersInjectors.injectMembers(
        xIaoQuFanKuiPresenterMembersInjector,
        new XIaoQuFanKuiPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            picStorageProvider.get()));
  }

  public static Factory<XIaoQuFanKuiPresenter> create(
      MembersInjector<XIaoQuFanKuiPresenter> xIaoQuFanKuiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    return new XIaoQuFanKuiPresenter_Factory(
        xIaoQuFanKuiPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        picStorageProvider);
  }
}
