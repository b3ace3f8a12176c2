/*
 * Binds a WeiKeActivity's annotated views and click handlers by creating a
 * WeiKeActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.belvezo.answer.student.ui.weike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeiKeActivity_ViewBinder implements ViewBinder<WeiKeActivity> {
  @Override
  public Unbinder bind(Finder finder, WeiKeActivity target, Object source) {
    return new WeiKeActivity_ViewBinding(target, finder, source);
  }
}
