/*
 * Binds a StudyCenterActivity by creating a StudyCenterActivity_ViewBinding, whose constructor
 * does the view lookups and whose Unbinder reverses them.
 */
package com.belvezo.answer.student.ui.studycenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyCenterActivity_ViewBinder implements ViewBinder<StudyCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, StudyCenterActivity target, Object source) {
    return new StudyCenterActivity_ViewBinding<>(target, finder, source);
  }
}
