/*
 * ButterKnife entry point: bind creates the WebViewTiKuFragment_ViewBinding that sets the fields
 * and listeners, and returns it as the Unbinder to call later.
 */
package com.belvezo.answer.student.ui.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewTiKuFragment_ViewBinder implements ViewBinder<WebViewTiKuFragment> {
  @Override
  public Unbinder bind(Finder finder, WebViewTiKuFragment target, Object source) {
    return new WebViewTiKuFragment_ViewBinding<>(target, finder, source);
  }
}
