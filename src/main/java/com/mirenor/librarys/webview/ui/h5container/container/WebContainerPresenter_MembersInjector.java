/*
 * Injects fields into an existing WebContainerPresenter. injectMembers reads each provider, writes
 * the logger through the base class injector, then sets the fragment and user helper through the
 * static setters below. Those setters assign package-visible fields directly, so fragment and
 * userInfoHelper must stay non-private and the classes must share a package. The factory reuses
 * the same setters after calling the constructor.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.base.BaseRxPresenterImpl_MembersInjector;
import com.mirenor.librarys.base.helper.UserInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.slf4j.Logger;

public final class WebContainerPresenter_MembersInjector implements MembersInjector<WebContainerPresenter> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<UserInfoHelper> userInfoHelperProvider;

  public WebContainerPresenter_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Fragment> fragmentProvider,
      Provider<UserInfoHelper> userInfoHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.fragmentProvider = fragmentProvider;
    this.userInfoHelperProvider = userInfoHelperProvider;
  }

  public static MembersInjector<WebContainerPresenter> create(
      Provider<Logger> loggerProvider,
      Provider<Fragment> fragmentProvider,
      Provider<UserInfoHelper> userInfoHelperProvider) {
    return new WebContainerPresenter_MembersInjector(loggerProvider, fragmentProvider, userInfoHelperProvider);
  }

  @Override
  public void injectMembers(WebContainerPresenter instance) {
    // Each call fetches values from the providers again, so injecting twice can replace earlier
    // references.
    BaseRxPresenterImpl_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectFragment(instance, fragmentProvider.get());
    injectUserInfoHelper(instance, userInfoHelperProvider.get());
  }

  public static void injectFragment(WebContainerPresenter instance, Fragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectUserInfoHelper(WebContainerPresenter instance,
      UserInfoHelper userInfoHelper) {
    instance.userInfoHelper = userInfoHelper;
  }
}
