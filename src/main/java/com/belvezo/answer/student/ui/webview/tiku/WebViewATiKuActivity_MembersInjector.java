/*
 * Injects the activity's members after it is built: the constructor or create keeps a presenter
 * provider, and injectMembers passes the activity and that provider to the base web-view
 * activity's static injectMPresenter.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import com.belvezo.answer.student.base.AutoBaseWebViewActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewATiKuActivity_MembersInjector implements MembersInjector<WebViewATiKuActivity> {
  private final Provider<WebViewATiKuPresenter> mPresenterProvider;

  public WebViewATiKuActivity_MembersInjector(Provider<WebViewATiKuPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewATiKuActivity> create(Provider<WebViewATiKuPresenter> mPresenterProvider) {  
    return new WebViewATiKuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewATiKuActivity instance) {  
    // A null activity fails at once with a clear message instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseWebViewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
