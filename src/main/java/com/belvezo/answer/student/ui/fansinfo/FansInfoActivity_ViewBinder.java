/*
 * Gives the view-binding library its entry point for FansInfoActivity, returning a binding that
 * looks up the views in source and can later release them.
 */
package com.belvezo.answer.student.ui.fansinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansInfoActivity_ViewBinder implements ViewBinder<FansInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, FansInfoActivity target, Object source) {
    return new FansInfoActivity_ViewBinding<>(target, finder, source);
  }
}
