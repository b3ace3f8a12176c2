/*
 * Builds the presenter. get takes the application, activity, HTTP helper and preferences helper
 * from their providers and calls the @Inject constructor. It then runs the members injector on the
 * new instance and returns it, so each get call produces a fresh presenter.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewATiKuPresenter_Factory implements Factory<WebViewATiKuPresenter> {
  private final MembersInjector<WebViewATiKuPresenter> webViewATiKuPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public WebViewATiKuPresenter_Factory(
      MembersInjector<WebViewATiKuPresenter> webViewATiKuPresenterMembersInjector, Provider<StudentApplication> appProvider, Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider, Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    // These asserts catch null providers only when assertions are enabled; otherwise a null shows
    // up later, at get.
    assert webViewATiKuPresenterMembersInjector != null;
    this.webViewATiKuPresenterMembersInjector = webViewATiKuPresenterMembersInjector;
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
  public WebViewATiKuPresenter get() {  
    // Construction comes first, so constructor work such as opening the tiKuSave preferences is
    // done before member injection runs.
    return MembersInjectors.injectMembers(
        webViewATiKuPresenterMembersInjector,
        new WebViewATiKuPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get(), sharepreferenceUtilProvider.get()));
  }

  /**
   * Static entry point that only forwards the same injector and providers to the constructor.
   */
  public static Factory<WebViewATiKuPresenter> create(
      MembersInjector<WebViewATiKuPresenter> webViewATiKuPresenterMembersInjector, Provider<StudentApplication> appProvider, Provider<Activity> activityContextProvider, Provider<HttpMethods> httpMethodsProvider, Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {  
    return new WebViewATiKuPresenter_Factory(
        webViewATiKuPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider, sharepreferenceUtilProvider);
  }

}
