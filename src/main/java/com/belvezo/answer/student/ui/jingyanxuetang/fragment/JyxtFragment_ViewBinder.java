/*
 * Binds the fragment's views by returning a JyxtFragment_ViewBinding built from the target, finder
 * and source. That binding is the Unbinder returned to the caller.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JyxtFragment_ViewBinder implements ViewBinder<JyxtFragment> {
  @Override
  public Unbinder bind(Finder finder, JyxtFragment target, Object source) {
    return new JyxtFragment_ViewBinding<>(target, finder, source);
  }
}
