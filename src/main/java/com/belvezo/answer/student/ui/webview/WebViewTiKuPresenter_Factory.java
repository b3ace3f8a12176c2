/*
 * Dagger factory that builds a WebViewTiKuPresenter. Each call to get() takes a fresh value from
 * each of four providers and then runs the members injector on the new instance. It caches nothing
 * itself, so every get() returns a new presenter unless the caller wraps this factory in a caching
 * provider.
 */
package com.belvezo.answer.student.ui.webview;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewTiKuPresenter_Factory implements Factory<WebViewTiKuPresenter> {
  private final MembersInjector<WebViewTiKuPresenter> webViewTiKuPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public WebViewTiKuPresenter_Factory(
      MembersInjector<WebViewTiKuPresenter> webViewTiKuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, inside get().
    assert webViewTiKuPresenterMembersInjector != null;
    this.webViewTiKuPresenterMembersInjector = webViewTiKuPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  @Override
  public WebViewTiKuPresenter get() {
    // Arguments follow the presenter constructor's parameter order. Members are injected only
    // after construction, so the constructor cannot depend on them.
    return MembersInjectors.injectMembers(
        webViewTiKuPresenterMembersInjector,
        new WebViewTiKuPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            sharepreferenceUtilProvider.get()));
  }

  /**
   * Static entry point that components use to obtain the factory. It behaves the same as the
   * constructor.
   */
  public static Factory<WebViewTiKuPresenter> create(
      MembersInjector<WebViewTiKuPresenter> webViewTiKuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    return new WebViewTiKuPresenter_Factory(
        webViewTiKuPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        sharepreferenceUtilProvider);
  }
}
