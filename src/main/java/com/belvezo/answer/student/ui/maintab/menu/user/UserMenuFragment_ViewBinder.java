/*
 * Creates a UserMenuFragment_ViewBinding for the given target and source and returns it as the
 * Unbinder used later to clear those bindings.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserMenuFragment_ViewBinder implements ViewBinder<UserMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, UserMenuFragment target, Object source) {
    return new UserMenuFragment_ViewBinding<>(target, finder, source);
  }
}
