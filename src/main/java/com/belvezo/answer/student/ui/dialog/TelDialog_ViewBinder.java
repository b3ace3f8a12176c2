/*
 * Gives Butter Knife a binding for a TelDialog by building a TelDialog_ViewBinding over the given
 * finder and source.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TelDialog_ViewBinder implements ViewBinder<TelDialog> {
  @Override
  public Unbinder bind(Finder finder, TelDialog target, Object source) {
    return new TelDialog_ViewBinding<>(target, finder, source);
  }
}
