/*
 * Builds XiaoFeiFPresenter for dependency injection: get() pulls the application, activity and
 * HTTP client from their providers, constructs a new presenter, then runs the members injector on
 * it and returns the result. get() itself creates a new presenter on every call and caches
 * nothing. create is a static shortcut to the constructor that returns the Factory type.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XiaoFeiFPresenter_Factory implements Factory<XiaoFeiFPresenter> {
  private final MembersInjector<XiaoFeiFPresenter> xiaoFeiFPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public XiaoFeiFPresenter_Factory(
      MembersInjector<XiaoFeiFPresenter> xiaoFeiFPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts take effect only when Java assertions are enabled; otherwise a null provider
    // shows up as an exception on the first get().
    assert xiaoFeiFPresenterMembersInjector != null;
    this.xiaoFeiFPresenterMembersInjector = xiaoFeiFPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public XiaoFeiFPresenter get() {
    // Constructor injection happens first, then members injection runs on the finished instance,
    // so any injected members are set after the constructor's fields.
    return MembersInjectors.injectMembers(
        xiaoFeiFPresenterMembersInjector,
        new XiaoFeiFPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<XiaoFeiFPresenter> create(
      MembersInjector<XiaoFeiFPresenter> xiaoFeiFPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new XiaoFeiFPresenter_Factory(
        xiaoFeiFPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
