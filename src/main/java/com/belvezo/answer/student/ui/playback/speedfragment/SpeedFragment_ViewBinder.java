/*
 * ButterKnife entry for the speed fragment: bind wraps the target in a ViewBinding and returns it
 * as the Unbinder that later releases the bound views.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpeedFragment_ViewBinder implements ViewBinder<SpeedFragment> {
  @Override
  public Unbinder bind(Finder finder, SpeedFragment target, Object source) {
    return new SpeedFragment_ViewBinding<>(target, finder, source);
  }
}
