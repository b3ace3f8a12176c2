/*
 * Butter Knife entry point that creates the binding for a fragment and returns it as the Unbinder
 * used to release it.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoQuFragment_ViewBinder implements ViewBinder<XiaoQuFragment> {
  @Override
  public Unbinder bind(Finder finder, XiaoQuFragment target, Object source) {
    return new XiaoQuFragment_ViewBinding<>(target, finder, source);
  }
}
