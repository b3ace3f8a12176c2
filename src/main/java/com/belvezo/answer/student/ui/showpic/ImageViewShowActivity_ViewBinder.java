/*
 * Called by the view-binding library for this activity; it only creates an
 * ImageViewShowActivity_ViewBinding for the target and source, and that object does all the view
 * lookups.
 */
package com.belvezo.answer.student.ui.showpic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageViewShowActivity_ViewBinder
    implements ViewBinder<ImageViewShowActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageViewShowActivity target, Object source) {
    return new ImageViewShowActivity_ViewBinding<>(target, finder, source);
  }
}
