/*
 * Builds UserInfoHelperImpl in two steps: the constructor gets the Application, then the
 * SharepreferenceUtils field is set through the members injector.
 */
package com.mirenor.librarys.base.helper;

import android.app.Application;

import com.mirenor.librarys.base.utils.SharepreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserInfoHelperImpl_Factory implements Factory<UserInfoHelperImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharepreferenceUtils> sharepreferenceUtilsProvider;

  public UserInfoHelperImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<SharepreferenceUtils> sharepreferenceUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.sharepreferenceUtilsProvider = sharepreferenceUtilsProvider;
  }

  @Override
  public UserInfoHelperImpl get() {
    // Until injectSharepreferenceUtils runs the field is null, so the constructor's init must not
    // use it.
    UserInfoHelperImpl instance = newInstance(applicationProvider.get());
    UserInfoHelperImpl_MembersInjector.injectSharepreferenceUtils(
        instance, sharepreferenceUtilsProvider.get());
    return instance;
  }

  /**
   * Keeps the providers, not their values, and get() resolves both on each call. Each call
   * therefore builds a new helper unless the caller wraps the factory, as DaggerAppComponent does
   * with DoubleCheck.
   */
  public static UserInfoHelperImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<SharepreferenceUtils> sharepreferenceUtilsProvider) {
    return new UserInfoHelperImpl_Factory(applicationProvider, sharepreferenceUtilsProvider);
  }

  public static UserInfoHelperImpl newInstance(Application app) {
    return new UserInfoHelperImpl(app);
  }
}
