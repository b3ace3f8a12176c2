/*
 * Binds a TikuMenuFragment's views by building a TikuMenuFragment_ViewBinding over the given
 * source and returning it as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TikuMenuFragment_ViewBinder implements ViewBinder<TikuMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, TikuMenuFragment target, Object source) {
    return new TikuMenuFragment_ViewBinding<>(target, finder, source);
  }
}
