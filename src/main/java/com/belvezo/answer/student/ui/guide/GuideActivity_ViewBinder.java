package com.belvezo.answer.student.ui.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder} to help inject views and resources into {@link GuideActivity}. */
public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  /**
   * Each call returns a new binding. Keep it so unbind() can be called when the views go away.
   */
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
