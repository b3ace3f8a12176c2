/*
 * Builds a ChongZhiActivity_ViewBinding for the target and returns it as the Unbinder that later
 * clears the bindings.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiActivity_ViewBinder implements ViewBinder<ChongZhiActivity> {
  @Override
  public Unbinder bind(Finder finder, ChongZhiActivity target, Object source) {
    return new ChongZhiActivity_ViewBinding<>(target, finder, source);
  }
}
