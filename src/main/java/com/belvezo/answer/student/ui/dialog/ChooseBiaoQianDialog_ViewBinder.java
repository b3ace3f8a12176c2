/*
 * Creates the ChooseBiaoQianDialog_ViewBinding that wires the dialog's views and close handler;
 * the returned Unbinder undoes that wiring.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseBiaoQianDialog_ViewBinder implements ViewBinder<ChooseBiaoQianDialog> {
  @Override public Unbinder bind(Finder finder, ChooseBiaoQianDialog target, Object source) {
    return new ChooseBiaoQianDialog_ViewBinding<>(target, finder, source);
  }
}
