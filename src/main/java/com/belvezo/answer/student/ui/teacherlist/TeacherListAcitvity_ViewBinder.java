/*
 * Links view binding to TeacherListAcitvity_ViewBinding: each bind call builds a binding that sets
 * the views at once and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.teacherlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherListAcitvity_ViewBinder
    implements ViewBinder<TeacherListAcitvity> {
  @Override
  public Unbinder bind(Finder finder, TeacherListAcitvity target, Object source) {
    return new TeacherListAcitvity_ViewBinding<>(target, finder, source);
  }
}
