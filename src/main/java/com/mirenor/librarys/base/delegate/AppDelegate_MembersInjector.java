/*
 * Sets AppDelegate.userHelper from a Provider. create wraps the provider, and injectMembers asks
 * it for a value on each call and hands it to injectUserHelper, which writes the package-private
 * field directly.
 */
package com.mirenor.librarys.base.delegate;

import com.mirenor.librarys.base.helper.UserInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<UserInfoHelper> userHelperProvider;

  public AppDelegate_MembersInjector(Provider<UserInfoHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<UserInfoHelper> userHelperProvider) {
    return new AppDelegate_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    // Calling injectMembers twice calls get() twice; whether that yields the same object depends
    // on the provider.
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectUserHelper(AppDelegate instance, UserInfoHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
