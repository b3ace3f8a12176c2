/*
 * Builds a WebContainerPresenter. get() calls the constructor with the provided Activity, then
 * sets the base class logger, the fragment and the user helper, in that order. These fields are
 * set only after construction, so the presenter's constructor, which runs ARouter injection and
 * creates its preferences store, cannot rely on them. Each get() asks every provider again and
 * returns a new presenter.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.base.BaseRxPresenterImpl_MembersInjector;
import com.mirenor.librarys.base.helper.UserInfoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.slf4j.Logger;

public final class WebContainerPresenter_Factory implements Factory<WebContainerPresenter> {
  private final Provider<Activity> activityContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<UserInfoHelper> userInfoHelperProvider;

  public WebContainerPresenter_Factory(
      Provider<Activity> activityContextProvider,
      Provider<Logger> loggerProvider,
      Provider<Fragment> fragmentProvider,
      Provider<UserInfoHelper> userInfoHelperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.loggerProvider = loggerProvider;
    this.fragmentProvider = fragmentProvider;
    this.userInfoHelperProvider = userInfoHelperProvider;
  }

  @Override
  public WebContainerPresenter get() {
    // The constructor receives only the Activity; the other three values are assigned to fields
    // afterwards.
    WebContainerPresenter instance = newInstance(activityContextProvider.get());
    BaseRxPresenterImpl_MembersInjector.injectLogger(instance, loggerProvider.get());
    WebContainerPresenter_MembersInjector.injectFragment(instance, fragmentProvider.get());
    WebContainerPresenter_MembersInjector.injectUserInfoHelper(instance, userInfoHelperProvider.get());
    return instance;
  }

  public static WebContainerPresenter_Factory create(
      Provider<Activity> activityContextProvider,
      Provider<Logger> loggerProvider,
      Provider<Fragment> fragmentProvider,
      Provider<UserInfoHelper> userInfoHelperProvider) {
    return new WebContainerPresenter_Factory(activityContextProvider, loggerProvider, fragmentProvider, userInfoHelperProvider);
  }

  /**
   * Static entry point that bypasses the providers. A presenter built this way has no logger,
   * fragment or user helper until they are injected.
   */
  public static WebContainerPresenter newInstance(Activity activity) {
    return new WebContainerPresenter(activity);
  }
}
