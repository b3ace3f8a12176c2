/*
 * Creates the ChooseClassTypeDialog_ViewBinding for a dialog, which binds its views; the returned
 * Unbinder clears them again.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseClassTypeDialog_ViewBinder implements ViewBinder<ChooseClassTypeDialog> {
  @Override public Unbinder bind(Finder finder, ChooseClassTypeDialog target, Object source) {
    return new ChooseClassTypeDialog_ViewBinding<>(target, finder, source);
  }
}
