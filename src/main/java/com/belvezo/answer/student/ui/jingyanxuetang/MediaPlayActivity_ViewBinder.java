/*
 * Butter Knife calls this entry point to bind a MediaPlayActivity. All view lookups run in the
 * constructor of the returned binding, which also serves as the Unbinder.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MediaPlayActivity_ViewBinder implements ViewBinder<MediaPlayActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MediaPlayActivity target, Object source) {
    return new MediaPlayActivity_ViewBinding<>(target, finder, source);
  }
}
