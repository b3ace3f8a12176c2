/*
 * Creates WebViewLibPresenter instances for Dagger. Each get call pulls one value from each of the
 * four providers, passes them to the constructor, then runs the members injector on the new object
 * before returning it. A new presenter is built on every call to get.
 */
package com.belvezo.answer.student.ui.webview;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewLibPresenter_Factory implements Factory<WebViewLibPresenter> {
  /**
   * Applied after construction so that any injected fields or methods on the presenter are filled.
   */
  private final MembersInjector<WebViewLibPresenter> webViewLibPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  public WebViewLibPresenter_Factory(
      MembersInjector<WebViewLibPresenter> webViewLibPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later inside get.
    assert webViewLibPresenterMembersInjector != null;
    this.webViewLibPresenterMembersInjector = webViewLibPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  @Override
  public WebViewLibPresenter get() {
    // Provider values follow the constructor order: app, activity, preferences helper, database
    // methods.
    return MembersInjectors.injectMembers(
        webViewLibPresenterMembersInjector,
        new WebViewLibPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            sharepreferenceUtilProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Static entry point that returns the new instance typed as the Factory interface.
   */
  public static Factory<WebViewLibPresenter> create(
      MembersInjector<WebViewLibPresenter> webViewLibPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new WebViewLibPresenter_Factory(
        webViewLibPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        sharepreferenceUtilProvider,
        dbMethodsProvider);
  }
}
