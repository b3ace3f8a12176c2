/*
 * bind creates an XiaoFeiActivity_ViewBinding, which looks up the views in source and is returned
 * as the Unbinder that clears them.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoFeiActivity_ViewBinder implements ViewBinder<XiaoFeiActivity> {
  @Override
  public Unbinder bind(Finder finder, XiaoFeiActivity target, Object source) {
    return new XiaoFeiActivity_ViewBinding<>(target, finder, source);
  }
}
