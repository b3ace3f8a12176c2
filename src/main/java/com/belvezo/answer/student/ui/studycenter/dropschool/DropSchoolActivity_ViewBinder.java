/*
 * Lets Butter Knife bind a DropSchoolActivity by creating a DropSchoolActivity_ViewBinding for the
 * given target and view source.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DropSchoolActivity_ViewBinder implements ViewBinder<DropSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, DropSchoolActivity target, Object source) {
    return new DropSchoolActivity_ViewBinding<>(target, finder, source);
  }
}
