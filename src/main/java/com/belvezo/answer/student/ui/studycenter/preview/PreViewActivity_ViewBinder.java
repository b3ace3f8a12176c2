/*
 * Entry point for binding: each bind call creates a new PreViewActivity_ViewBinding, whose unbind
 * clears the views it set.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreViewActivity_ViewBinder implements ViewBinder<PreViewActivity> {
  @Override
  public Unbinder bind(Finder finder, PreViewActivity target, Object source) {
    return new PreViewActivity_ViewBinding<>(target, finder, source);
  }
}
