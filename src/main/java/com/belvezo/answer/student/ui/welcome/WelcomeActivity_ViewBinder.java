/*
 * Butter Knife binder that creates a WelcomeActivity_ViewBinding for the activity and returns it
 * as the Unbinder that releases the bindings.
 */
package com.belvezo.answer.student.ui.welcome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomeActivity_ViewBinder implements ViewBinder<WelcomeActivity> {
  @Override
  public Unbinder bind(Finder finder, WelcomeActivity target, Object source) {
    return new WelcomeActivity_ViewBinding<>(target, finder, source);
  }
}
