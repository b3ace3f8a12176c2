/*
 * Lets the binding library create a WebViewATiKuActivity_ViewBinding for a target activity; the
 * returned Unbinder later clears whatever that binding set up.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewATiKuActivity_ViewBinder implements ViewBinder<WebViewATiKuActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewATiKuActivity target, Object source) {
    return new WebViewATiKuActivity_ViewBinding<>(target, finder, source);
  }
}
