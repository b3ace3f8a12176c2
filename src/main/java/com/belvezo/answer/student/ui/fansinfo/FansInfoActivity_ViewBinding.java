/*
 * Connects FansInfoActivity's annotated view fields to the views found in the given source and
 * wires the back button to back(). unbind() clears those fields and the click listener. The back
 * view is kept in a field so that its listener can be removed later, and unbind may run only once.
 */
package com.belvezo.answer.student.ui.fansinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class FansInfoActivity_ViewBinding<T extends FansInfoActivity> implements Unbinder {
  protected T target;

  private View view2131689957;

  public FansInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without these views fails at bind time.
    target.topBarTvRight = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'topBarTvRight'", TextView.class);
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvFansinfo = finder.findRequiredViewAsType(source, R.id.rcv_fansinfo, "field 'rcvFansinfo'", RecyclerView.class);
    target.swipeLayoutFansinfo = finder.findRequiredViewAsType(source, R.id.swipeLayout_fansinfo, "field 'swipeLayoutFansinfo'", SwipeRefreshLayout.class);
    view2131689957 = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not call
    // back() twice.
    view2131689957.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvRight = null;
    target.topBarTvTitle = null;
    target.rcvFansinfo = null;
    target.swipeLayoutFansinfo = null;

    // Removing the listener drops its reference to the target activity.
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
