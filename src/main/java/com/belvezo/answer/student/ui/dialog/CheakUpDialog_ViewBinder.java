/*
 * Creates the CheakUpDialog_ViewBinding for a dialog, whose constructor does the binding and is
 * returned as the Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheakUpDialog_ViewBinder implements ViewBinder<CheakUpDialog> {
  @Override
  public Unbinder bind(Finder finder, CheakUpDialog target, Object source) {
    return new CheakUpDialog_ViewBinding<>(target, finder, source);
  }
}
