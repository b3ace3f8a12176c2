/*
 * Creates the CheakUpUserInfoDialog_ViewBinding for a dialog, which binds it and is returned as
 * the Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheakUpUserInfoDialog_ViewBinder implements ViewBinder<CheakUpUserInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, CheakUpUserInfoDialog target, Object source) {
    return new CheakUpUserInfoDialog_ViewBinding<>(target, finder, source);
  }
}
