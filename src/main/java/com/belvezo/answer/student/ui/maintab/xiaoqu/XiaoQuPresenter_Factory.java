/*
 * Builds XiaoQuPresenter instances for Dagger: each get() draws one value from each of the five
 * providers, constructs a new presenter, and then applies the members injector to it.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XiaoQuPresenter_Factory implements Factory<XiaoQuPresenter> {
  private final MembersInjector<XiaoQuPresenter> xiaoQuPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public XiaoQuPresenter_Factory(
      MembersInjector<XiaoQuPresenter> xiaoQuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, in get().
    assert xiaoQuPresenterMembersInjector != null;
    this.xiaoQuPresenterMembersInjector = xiaoQuPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  /**
   * The constructor runs before the members injector, so injected fields and methods are not yet
   * set while the constructor body executes. This factory keeps no instance, so each call builds a
   * fresh presenter.
   */
  @Override
  public XiaoQuPresenter get() {
    return MembersInjectors.injectMembers(
        xiaoQuPresenterMembersInjector,
        new XiaoQuPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            sharepreferenceUtilProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Static entry point that forwards all six arguments unchanged to the constructor.
   */
  public static Factory<XiaoQuPresenter> create(
      MembersInjector<XiaoQuPresenter> xiaoQuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new XiaoQuPresenter_Factory(
        xiaoQuPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider, sharepreferenceUtilProvider, dbMethodsProvider);
  }
}
