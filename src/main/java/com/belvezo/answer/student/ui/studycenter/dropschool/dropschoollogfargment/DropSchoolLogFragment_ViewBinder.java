/*
 * Butter Knife entry point for the fragment. bind creates a DropSchoolLogFragment_ViewBinding,
 * which looks up the views in its constructor and is returned as the Unbinder.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DropSchoolLogFragment_ViewBinder implements ViewBinder<DropSchoolLogFragment> {
  @Override
  public Unbinder bind(Finder finder, DropSchoolLogFragment target, Object source) {
    return new DropSchoolLogFragment_ViewBinding<>(target, finder, source);
  }
}
