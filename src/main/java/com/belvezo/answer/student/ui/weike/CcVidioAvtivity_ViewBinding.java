/*
 * Fills CcVidioAvtivity's seven bound view fields from the layout and routes clicks on the back
 * area and the play button to onClickToDo. unbind clears those fields, detaches both click
 * listeners and drops the target, and it may be called only once.
 */
package com.belvezo.answer.student.ui.weike;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class CcVidioAvtivity_ViewBinding<T extends CcVidioAvtivity> implements Unbinder {
  protected T target;

  private View topBarRvBackView;

  private View ivCcVidioPlayView;

  public CcVidioAvtivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.sv_cc_vidio = finder.findRequiredViewAsType(source, R.id.sv_cc_vidio, "field 'sv_cc_vidio'", SurfaceView.class);
    target.pb_cc_vidio_buffer = finder.findRequiredViewAsType(source, R.id.pb_cc_vidio_buffer, "field 'pb_cc_vidio_buffer'", ProgressBar.class);
    // The play button is both a field and a click target. It is found once as a View, cast to
    // ImageView for the field, and kept untyped so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_cc_vidio_play, "field 'iv_cc_vidio_play' and method 'onClickToDo'");
    target.iv_cc_vidio_play = finder.castView(view, R.id.iv_cc_vidio_play, "field 'iv_cc_vidio_play'", ImageView.class);
    ivCcVidioPlayView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap toggles play/pause only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    target.tv_cc_vidio_play_duration = finder.findRequiredViewAsType(source, R.id.tv_cc_vidio_play_duration, "field 'tv_cc_vidio_play_duration'", TextView.class);
    target.sb_cc_vidio = finder.findRequiredViewAsType(source, R.id.sb_cc_vidio, "field 'sb_cc_vidio'", SeekBar.class);
    target.tv_cc_vidio_duration = finder.findRequiredViewAsType(source, R.id.tv_cc_vidio_duration, "field 'tv_cc_vidio_duration'", TextView.class);
    // top_bar_rv_back has no field; only its view reference is kept, so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClickToDo'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.sv_cc_vidio = null;
    target.pb_cc_vidio_buffer = null;
    target.iv_cc_vidio_play = null;
    target.tv_cc_vidio_play_duration = null;
    target.sb_cc_vidio = null;
    target.tv_cc_vidio_duration = null;

    // The anonymous listeners capture the target, so removing them stops the views from holding on
    // to the activity.
    ivCcVidioPlayView.setOnClickListener(null);
    ivCcVidioPlayView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
