/*
 * Lets ButterKnife bind an XIaoQuFanKuiActivity by building an XIaoQuFanKuiActivity_ViewBinding,
 * which is returned as the Unbinder that later clears those bindings.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XIaoQuFanKuiActivity_ViewBinder implements ViewBinder<XIaoQuFanKuiActivity> {
  @Override
  public Unbinder bind(Finder finder, XIaoQuFanKuiActivity target, Object source) {
    return new XIaoQuFanKuiActivity_ViewBinding<>(target, finder, source);
  }
}
