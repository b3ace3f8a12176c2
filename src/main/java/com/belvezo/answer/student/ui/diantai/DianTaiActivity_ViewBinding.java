/*
 * Finds each bound view of DianTaiActivity by id, stores it in the activity's fields and attaches
 * the back button's click handler. unbind undoes all of this. The required lookups throw if a view
 * is missing or has the wrong type, and the message names the field or method.
 */
package com.belvezo.answer.student.ui.diantai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DianTaiActivity_ViewBinding<T extends DianTaiActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DianTaiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    target.top_bar_tv_right = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.rcv_diantai = finder.findRequiredViewAsType(source, R.id.rcv_diantai, "field 'rcv_diantai'", RecyclerView.class);
    target.swipeLayout_diantai = finder.findRequiredViewAsType(source, R.id.swipeLayout_diantai, "field 'swipeLayout_diantai'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    backView = view;
    // The debouncing listener keeps a quick double tap from calling back twice in a row.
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
    // A second unbind throws, because the first unbind clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_v_xian = null;
    target.top_bar_tv_right = null;
    target.top_bar_tv_title = null;
    target.rcv_diantai = null;
    target.swipeLayout_diantai = null;

    // Removing the listener stops the back view from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
