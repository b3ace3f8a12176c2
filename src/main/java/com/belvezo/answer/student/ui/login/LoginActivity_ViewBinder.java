/*
 * Butter Knife entry for LoginActivity: bind returns a LoginActivity_ViewBinding that binds the
 * activity's views from source through finder.
 */
package com.belvezo.answer.student.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
