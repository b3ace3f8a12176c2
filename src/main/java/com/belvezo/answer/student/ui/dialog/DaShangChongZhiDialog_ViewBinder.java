/*
 * Creates the DaShangChongZhiDialog_ViewBinding that binds a dialog's three texts and its cancel
 * click handler.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaShangChongZhiDialog_ViewBinder implements ViewBinder<DaShangChongZhiDialog> {
  @Override public Unbinder bind(Finder finder, DaShangChongZhiDialog target, Object source) {
    return new DaShangChongZhiDialog_ViewBinding<>(target, finder, source);
  }
}
