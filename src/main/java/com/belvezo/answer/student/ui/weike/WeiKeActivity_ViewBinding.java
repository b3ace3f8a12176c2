/*
 * Binds WeiKeActivity's view fields to the views found by id in a given source, and makes a click
 * on the back view call target.back(). The constructor fills every field and keeps the back view
 * so that unbind() can later clear the fields and detach that listener. unbind() may run only
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.belvezo.answer.student.ui.weike;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class WeiKeActivity_ViewBinding<T extends WeiKeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the click listener; no field of target points at this view.
   */
  private View topBarRvBack;

  public WeiKeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.tvErrorWhy2 = finder.findRequiredViewAsType(source, R.id.tv_error_why2, "field 'tvErrorWhy2'", TextView.class);
    target.btErrorGo = finder.findRequiredViewAsType(source, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    target.rcvWeike = finder.findRequiredViewAsType(source, R.id.rcv_weike, "field 'rcvWeike'", RecyclerView.class);
    target.swipeLayoutWeike = finder.findRequiredViewAsType(source, R.id.swipeLayout_weike, "field 'swipeLayoutWeike'", SwipeRefreshLayout.class);
    target.topBar = finder.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // Here the view is needed only for its click; the description names the method that click
    // calls.
    View view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBack = view;
    // ButterKnife's debouncing listener drops a click that follows another in quick succession, so
    // back() is not run twice by one double press.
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
    // A null target means unbind() has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.ivError = null;
    target.tvErrorWhy = null;
    target.tvErrorWhy2 = null;
    target.btErrorGo = null;
    target.rcvWeike = null;
    target.swipeLayoutWeike = null;
    target.topBar = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity alive.
    topBarRvBack.setOnClickListener(null);
    topBarRvBack = null;

    this.target = null;
  }
}
