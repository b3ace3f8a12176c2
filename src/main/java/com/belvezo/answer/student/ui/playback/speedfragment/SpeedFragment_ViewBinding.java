/*
 * Finds the playback speed RecyclerView in source and assigns it to playbackSpeedRcv; unbind
 * undoes that assignment.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class SpeedFragment_ViewBinding<T extends SpeedFragment> implements Unbinder {
  protected T target;

  public SpeedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.playbackSpeedRcv = finder.findRequiredViewAsType(source, R.id.playback_speed_rcv, "field 'playbackSpeedRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, and this check turns that into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playbackSpeedRcv = null;

    this.target = null;
  }
}
