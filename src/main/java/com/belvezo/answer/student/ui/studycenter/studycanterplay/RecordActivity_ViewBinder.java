/*
 * Binds a RecordActivity by creating a RecordActivity_ViewBinding; the caller keeps the returned
 * Unbinder to release the views.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordActivity_ViewBinder implements ViewBinder<RecordActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordActivity target, Object source) {
    return new RecordActivity_ViewBinding<>(target, finder, source);
  }
}
