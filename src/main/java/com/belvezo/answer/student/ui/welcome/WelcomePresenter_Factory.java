/*
 * Builds WelcomePresenter for Dagger. It reads the application, HttpMethods, Activity and
 * SharepreferenceUtil from four providers and passes them to the constructor in that order. It
 * then runs the members injector over the result. The providers are stored at construction and
 * read only inside get(), so each get() asks all four again.
 */
package com.belvezo.answer.student.ui.welcome;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * Applied after construction, so any field it sets is filled only once the constructor has run
   * with its four arguments.
   */
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<Activity> activityProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails later
    // inside get().
    assert welcomePresenterMembersInjector != null;
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Each call makes a new presenter; whether one instance is reused depends on how the caller
    // wraps this factory.
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector,
        new WelcomePresenter(
            appProvider.get(),
            httpMethodsProvider.get(),
            activityProvider.get(),
            sharepreferenceUtilProvider.get()));
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<Activity> activityProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    return new WelcomePresenter_Factory(
        welcomePresenterMembersInjector,
        appProvider,
        httpMethodsProvider,
        activityProvider,
        sharepreferenceUtilProvider);
  }
}
