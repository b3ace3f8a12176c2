/*
 * Binds the views of ClassDetailsActivity by creating a ClassDetailsActivity_ViewBinding for the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassDetailsActivity_ViewBinder implements ViewBinder<ClassDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassDetailsActivity target, Object source) {
    return new ClassDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
