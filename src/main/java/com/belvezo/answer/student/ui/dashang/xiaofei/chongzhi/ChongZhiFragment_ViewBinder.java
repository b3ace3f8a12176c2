/*
 * Creates a ChongZhiFragment_ViewBinding for the target fragment; that binding assigns the
 * fragment's views and is returned as the Unbinder that later clears them.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiFragment_ViewBinder implements ViewBinder<ChongZhiFragment> {
  @Override
  public Unbinder bind(Finder finder, ChongZhiFragment target, Object source) {
    return new ChongZhiFragment_ViewBinding<>(target, finder, source);
  }
}
