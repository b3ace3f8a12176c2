/*
 * Tells ButterKnife how to bind the feedback-type activity: bind() creates a ViewBinding that
 * looks up the activity's views in source and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoQuFanKuiTypeActivity_ViewBinder implements ViewBinder<com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity target, Object source) {
    return new com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity_ViewBinding<>(target, finder, source);
  }
}
