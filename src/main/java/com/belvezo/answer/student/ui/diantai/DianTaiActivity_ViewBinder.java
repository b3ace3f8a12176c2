/*
 * Creates the DianTaiActivity_ViewBinding that finds the activity's views in source, and returns
 * it as the Unbinder that later clears them.
 */
package com.belvezo.answer.student.ui.diantai;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DianTaiActivity_ViewBinder implements ViewBinder<DianTaiActivity> {
  @Override
  public Unbinder bind(Finder finder, DianTaiActivity target, Object source) {
    return new DianTaiActivity_ViewBinding<>(target, finder, source);
  }
}
