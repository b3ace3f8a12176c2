/*
 * Injects a WebViewTiKuFragment by handing its presenter provider to
 * BaseWebViewFragment_MembersInjector, which sets mPresenter on the base class. A null instance is
 * rejected with NullPointerException before any injection happens.
 */
package com.belvezo.answer.student.ui.webview;

import com.belvezo.answer.student.base.BaseWebViewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewTiKuFragment_MembersInjector
    implements MembersInjector<WebViewTiKuFragment> {
  private final Provider<WebViewTiKuPresenter> mPresenterProvider;

  public WebViewTiKuFragment_MembersInjector(Provider<WebViewTiKuPresenter> mPresenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewTiKuFragment> create(
      Provider<WebViewTiKuPresenter> mPresenterProvider) {
    return new WebViewTiKuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewTiKuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is taken from the provider at injection time, not when this injector is built.
    BaseWebViewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
