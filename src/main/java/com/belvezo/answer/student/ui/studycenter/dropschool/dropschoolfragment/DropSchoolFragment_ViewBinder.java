/*
 * Binds a DropSchoolFragment by creating a DropSchoolFragment_ViewBinding for it and returning
 * that as the Unbinder.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DropSchoolFragment_ViewBinder implements ViewBinder<DropSchoolFragment> {
  @Override public Unbinder bind(Finder finder, DropSchoolFragment target, Object source) {
    return new DropSchoolFragment_ViewBinding<>(target, finder, source);
  }
}
