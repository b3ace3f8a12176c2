/*
 * Builds a new XiaoQuFanKuiTypePresenter on every get(). It takes the application, Activity and
 * HttpMethods from their providers in constructor order, then passes the instance through a
 * members injector. create() is the static entry the component uses, and it stores the four
 * arguments unchanged.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XiaoQuFanKuiTypePresenter_Factory implements Factory<XiaoQuFanKuiTypePresenter> {
  /**
   * The component passes a no-op injector here, so the presenter comes back exactly as its
   * constructor left it.
   */
  private final MembersInjector<XiaoQuFanKuiTypePresenter> xiaoQuFanKuiTypePresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public XiaoQuFanKuiTypePresenter_Factory(
      MembersInjector<XiaoQuFanKuiTypePresenter> xiaoQuFanKuiTypePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert xiaoQuFanKuiTypePresenterMembersInjector != null;
    this.xiaoQuFanKuiTypePresenterMembersInjector = xiaoQuFanKuiTypePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public XiaoQuFanKuiTypePresenter get() {
    // Providers are read on each get(), so whether the Activity is shared depends on the provider
    // passed in; the component supplies a DoubleCheck one that returns the same instance.
    return MembersInjectors.injectMembers(
        xiaoQuFanKuiTypePresenterMembersInjector,
        new XiaoQuFanKuiTypePresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<XiaoQuFanKuiTypePresenter> create(
      MembersInjector<XiaoQuFanKuiTypePresenter> xiaoQuFanKuiTypePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new XiaoQuFanKuiTypePresenter_Factory(
        xiaoQuFanKuiTypePresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
