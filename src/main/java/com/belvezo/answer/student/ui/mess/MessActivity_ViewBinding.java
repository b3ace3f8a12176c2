/*
 * Connects MessActivity's annotated view fields and its back-button click to views found in the
 * source, and undoes both in unbind. The constructor looks up each required view and fails if a
 * view is absent or has the wrong type. It keeps the back view so unbind can detach that listener.
 */
package com.belvezo.answer.student.ui.mess;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class MessActivity_ViewBinding<T extends MessActivity> implements Unbinder {
  protected T target;

  private View topBarRvBack;

  public MessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvMess = finder.findRequiredViewAsType(source, R.id.rcv_mess, "field 'rcvMess'", RecyclerView.class);
    target.swipeLayoutMess = finder.findRequiredViewAsType(source, R.id.swipeLayout_mess, "field 'swipeLayoutMess'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap does not call back() twice.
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
    // The first unbind nulls target, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.rcvMess = null;
    target.swipeLayoutMess = null;

    topBarRvBack.setOnClickListener(null);
    topBarRvBack = null;

    this.target = null;
  }
}
