/*
 * Creates the ChoosePicDialog_ViewBinding that binds a dialog's three options and their click
 * handlers.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePicDialog_ViewBinder implements ViewBinder<ChoosePicDialog> {
  @Override public Unbinder bind(Finder finder, ChoosePicDialog target, Object source) {
    return new ChoosePicDialog_ViewBinding<>(target, finder, source);
  }
}
