/*
 * Binds a MainTabActivity's views by creating a MainTabActivity_ViewBinding from the target,
 * finder and source and returning it as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTabActivity_ViewBinder implements ViewBinder<MainTabActivity> {
  @Override
  public Unbinder bind(Finder finder, MainTabActivity target, Object source) {
    return new MainTabActivity_ViewBinding<>(target, finder, source);
  }
}
