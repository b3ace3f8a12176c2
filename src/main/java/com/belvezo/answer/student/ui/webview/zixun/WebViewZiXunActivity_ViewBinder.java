/*
 * Tells ButterKnife how to bind a WebViewZiXunActivity: each bind call creates a new binding
 * object that fills its views.
 */
package com.belvezo.answer.student.ui.webview.zixun;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewZiXunActivity_ViewBinder implements ViewBinder<WebViewZiXunActivity> {
  @Override public Unbinder bind(Finder finder, WebViewZiXunActivity target, Object source) {
    return new WebViewZiXunActivity_ViewBinding<>(target, finder, source);
  }
}
