/*
 * Lets the view-binding library bind PlayBackActivity: bind() just creates a
 * PlayBackActivity_ViewBinding, which does the lookups and listener setup in its constructor and
 * is returned as the Unbinder.
 */
package com.belvezo.answer.student.ui.playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBackActivity_ViewBinder implements ViewBinder<com.belvezo.answer.student.ui.playback.PlayBackActivity> {
  @Override
  public Unbinder bind(Finder finder, com.belvezo.answer.student.ui.playback.PlayBackActivity target, Object source) {
    return new PlayBackActivity_ViewBinding<com.belvezo.answer.student.ui.playback.PlayBackActivity>(target, finder, source);
  }
}
