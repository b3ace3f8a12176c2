/*
 * Looks up the activity's list, refresh layout and title views by id, and fails if any is missing
 * or has the wrong type. It also wires the back button to back(). unbind reverses all of this and
 * works only once.
 */
package com.belvezo.answer.student.ui.haowen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class HaoWenActivity_ViewBinding<T extends HaoWenActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is kept here so unbind can remove its click listener.
   */
  private View view2131689957;

  public HaoWenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rcvHaowen = finder.findRequiredViewAsType(source, R.id.rcv_haowen, "field 'rcvHaowen'", RecyclerView.class);
    target.swipeLayoutHaowen = finder.findRequiredViewAsType(source, R.id.swipeLayout_haowen, "field 'swipeLayoutHaowen'", SwipeRefreshLayout.class);
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    view2131689957 = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls back() only
    // once.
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
    // A second unbind fails here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvHaowen = null;
    target.swipeLayoutHaowen = null;
    target.topBarTvTitle = null;

    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
