/*
 * Lets ButterKnife bind RegisterActivity's views by returning a new RegisterActivity_ViewBinding
 * for the target and source as the Unbinder.
 */
package com.belvezo.answer.student.ui.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
