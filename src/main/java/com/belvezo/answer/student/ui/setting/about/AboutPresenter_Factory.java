/*
 * Supplies AboutPresenter instances for Dagger. Each get call pulls the application, activity,
 * HttpMethods and SharepreferenceUtil from their providers, builds a new presenter with them and
 * runs the members injector on it before returning it. Nothing is cached, so two get calls produce
 * two presenters.
 */
package com.belvezo.answer.student.ui.setting.about;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    // These asserts only check when assertions are enabled; without them, a null provider fails on
    // the first get call.
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  @Override
  public AboutPresenter get() {  
    // Constructor arguments are supplied first and member injection runs second, so injected
    // fields are set on the fully built object.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector, 
        new AboutPresenter(
            appProvider.get(), 
            activityContextProvider.get(), 
            httpMethodsProvider.get(), 
            sharepreferenceUtilProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, taking the same arguments in the same
   * order.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider, sharepreferenceUtilProvider);
  }
}
