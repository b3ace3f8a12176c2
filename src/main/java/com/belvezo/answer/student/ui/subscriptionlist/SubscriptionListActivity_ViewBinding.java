/*
 * Binds the subscription list activity's views to its fields and wires click handlers on the title
 * and back views, then undoes both in unbind. The constructor looks up each view by id through the
 * Finder, which fails for a required view that is absent. The two clickable views are kept in
 * fields so that unbind can detach their listeners later. unbind clears the target's view fields
 * and listeners, then nulls target, so a second call throws.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class SubscriptionListActivity_ViewBinding<T extends SubscriptionListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the title view's click listener.
   */
  private View view2131689956;

  private View view2131689957;

  public SubscriptionListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.swipeLayout_sub_list = finder.findRequiredViewAsType(source, R.id.swipeLayout_sub_list, "field 'swipeLayout_sub_list'", SwipeRefreshLayout.class);
    target.rcv_sub_list = finder.findRequiredViewAsType(source, R.id.rcv_sub_list, "field 'rcv_sub_list'", RecyclerView.class);
    target.sub_list_bar = finder.findRequiredViewAsType(source, R.id.sub_list_bar, "field 'sub_list_bar'", RelativeLayout.class);
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    // One lookup serves both the field and the click method, so the description names both for the
    // failure message.
    View view = finder.findRequiredView(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title' and method 'top_bar_tv_titleOnClick'");
    target.top_bar_tv_title = finder.castView(view, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_tv_titleOnClick();
      }
    });
    target.sub_list_xitong_bar = finder.findRequiredView(source, R.id.sub_list_xitong_bar, "field 'sub_list_xitong_bar'");
    // The back view has no field on the target; only its listener is bound, so this local field is
    // its only reference here.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and this check makes a second call fail at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_sub_list = null;
    target.rcv_sub_list = null;
    target.sub_list_bar = null;
    target.top_bar_v_xian = null;
    target.top_bar_tv_title = null;
    target.sub_list_xitong_bar = null;

    // Removing the listeners drops the anonymous classes' reference to target, which they captured
    // in the constructor.
    view2131689956.setOnClickListener(null);
    view2131689956 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
