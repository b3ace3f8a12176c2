/*
 * Creates the binding that attaches ClipActivity's view field and click listeners. The returned
 * Unbinder undoes that binding.
 */
package com.belvezo.answer.student.view.clip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClipActivity_ViewBinder implements ViewBinder<ClipActivity> {
  @Override
  public Unbinder bind(Finder finder, ClipActivity target, Object source) {
    return new ClipActivity_ViewBinding<>(target, finder, source);
  }
}
