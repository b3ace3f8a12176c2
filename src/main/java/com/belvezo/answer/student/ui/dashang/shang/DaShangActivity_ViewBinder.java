/*
 * Builds a DaShangActivity_ViewBinding for the activity and returns it as the Unbinder that later
 * undoes that binding.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaShangActivity_ViewBinder implements ViewBinder<DaShangActivity> {
  @Override public Unbinder bind(Finder finder, DaShangActivity target, Object source) {
    return new DaShangActivity_ViewBinding<>(target, finder, source);
  }
}
