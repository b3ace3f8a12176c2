/*
 * Creates XiaoFeiPresenter instances for the component. Each get call pulls the application,
 * Activity and HttpMethods from their providers and passes them to the constructor. It then runs
 * the members injector over the new object and returns it. No instance is cached here, so any
 * sharing comes from the providers passed in, such as the DoubleCheck Activity provider.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XiaoFeiPresenter_Factory implements Factory<XiaoFeiPresenter> {
  private final MembersInjector<XiaoFeiPresenter> xiaoFeiPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public XiaoFeiPresenter_Factory(
      MembersInjector<XiaoFeiPresenter> xiaoFeiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider passes here
    // and fails later in get.
    assert xiaoFeiPresenterMembersInjector != null;
    this.xiaoFeiPresenterMembersInjector = xiaoFeiPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public XiaoFeiPresenter get() {
    // With the no-op injector used by DaggerXiaoFeiComponent, this returns the newly built
    // presenter unchanged.
    return MembersInjectors.injectMembers(
        xiaoFeiPresenterMembersInjector,
        new XiaoFeiPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<XiaoFeiPresenter> create(
      MembersInjector<XiaoFeiPresenter> xiaoFeiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new XiaoFeiPresenter_Factory(
        xiaoFeiPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
