/*
 * Builds TikuMenuPresenter instances for dependency injection. get() pulls the HTTP helper, the
 * application, the activity and the preferences helper from their providers, calls the constructor
 * with them in that order, and runs the members injector on the new presenter before returning it.
 * create is a static shortcut for the constructor that takes the same five arguments.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TikuMenuPresenter_Factory implements Factory<TikuMenuPresenter> {
  private final MembersInjector<TikuMenuPresenter> tikuMenuPresenterMembersInjector;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public TikuMenuPresenter_Factory(
      MembersInjector<TikuMenuPresenter> tikuMenuPresenterMembersInjector,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    // These null checks are asserts, so a null argument is only caught here when assertions are
    // enabled; otherwise it surfaces when get() is called.
    assert tikuMenuPresenterMembersInjector != null;
    this.tikuMenuPresenterMembersInjector = tikuMenuPresenterMembersInjector;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  @Override
  public TikuMenuPresenter get() {
    // Each call queries every provider and builds a new presenter, so any single-instance scoping
    // has to come from whatever holds this factory.
    return MembersInjectors.injectMembers(
        tikuMenuPresenterMembersInjector,
        new TikuMenuPresenter(
            httpMethodsProvider.get(),
            appProvider.get(),
            activityContextProvider.get(),
            sharepreferenceUtilProvider.get()));
  }

  public static Factory<TikuMenuPresenter> create(
      MembersInjector<TikuMenuPresenter> tikuMenuPresenterMembersInjector,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    return new TikuMenuPresenter_Factory(
        tikuMenuPresenterMembersInjector,
        httpMethodsProvider,
        appProvider,
        activityContextProvider,
        sharepreferenceUtilProvider);
  }
}
