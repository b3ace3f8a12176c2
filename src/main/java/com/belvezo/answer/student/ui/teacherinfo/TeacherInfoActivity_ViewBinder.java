/*
 * Lets ButterKnife bind a TeacherInfoActivity by creating a TeacherInfoActivity_ViewBinding, whose
 * unbind releases the views again.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherInfoActivity_ViewBinder
    implements ViewBinder<TeacherInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherInfoActivity target,
      Object source) {
    return new TeacherInfoActivity_ViewBinding<>(target, finder, source);
  }
}
