/*
 * Binds a MenuFragment's views by building a MenuFragment_ViewBinding over the given source and
 * returning it as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuFragment_ViewBinder implements ViewBinder<MenuFragment> {
  @Override
  public Unbinder bind(Finder finder, MenuFragment target, Object source) {
    return new MenuFragment_ViewBinding<>(target, finder, source);
  }
}
