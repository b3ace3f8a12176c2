/*
 * Fills PreViewActivity's three annotated view fields from the given source and routes clicks on
 * the back button to its back method. unbind reverses all of this and may be called only once.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class PreViewActivity_ViewBinding<T extends PreViewActivity> implements Unbinder {
  protected T target;

  private View topBarRvBack;

  public PreViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the view is absent or has the wrong type, and the field name is
    // included in the message.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvPreview = finder.findRequiredViewAsType(source, R.id.rcv_preview, "field 'rcvPreview'", RecyclerView.class);
    target.swiLayoutPreview = finder.findRequiredViewAsType(source, R.id.swiLayout_preview, "field 'swiLayoutPreview'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBack = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one double
    // tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target last makes a second unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.rcvPreview = null;
    target.swiLayoutPreview = null;

    topBarRvBack.setOnClickListener(null);
    topBarRvBack = null;

    this.target = null;
  }
}
