/*
 * Builds LoginPresenter instances for Dagger: each get creates a new presenter from the five
 * providers in constructor order, then runs the members injector on it. create forwards its
 * arguments unchanged to the constructor.
 */
package com.belvezo.answer.student.ui.login;

import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied to each presenter after construction, so any field or method injection runs after the
   * constructor.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Context> mContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider fails with a NullPointerException on the first get.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  /**
   * Every provider is queried on each call and nothing is cached here, so any reuse of instances
   * depends on the providers.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            appProvider.get(),
            mContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get(),
            sharepreferenceUtilProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Context> mContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        appProvider,
        mContextProvider,
        httpMethodsProvider,
        dbMethodsProvider,
        sharepreferenceUtilProvider);
  }
}
