/*
 * Entry point for view binding: bind wraps the fragment in a XiaoFeiFragment_ViewBinding, whose
 * constructor looks up the views, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoFeiFragment_ViewBinder implements ViewBinder<XiaoFeiFragment> {
  @Override
  public Unbinder bind(Finder finder, XiaoFeiFragment target, Object source) {
    return new XiaoFeiFragment_ViewBinding<>(target, finder, source);
  }
}
