/*
 * Entry point for ButterKnife's Finder-based binding of LivePlayActivity. bind() constructs the
 * LivePlayActivity_ViewBinding, whose constructor does all lookups, and returns it as the
 * Unbinder.
 */
package com.belvezo.answer.student.ui.liveplay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LivePlayActivity_ViewBinder implements ViewBinder<LivePlayActivity> {
  @Override
  public Unbinder bind(Finder finder, LivePlayActivity target, Object source) {
    return new LivePlayActivity_ViewBinding<>(target, finder, source);
  }
}
