/*
 * Creates the ChongZhiDialog_ViewBinding for a dialog, which binds it and is returned as the
 * Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiDialog_ViewBinder implements ViewBinder<ChongZhiDialog> {
  @Override
  public Unbinder bind(Finder finder, ChongZhiDialog target, Object source) {
    return new ChongZhiDialog_ViewBinding<>(target, finder, source);
  }
}
