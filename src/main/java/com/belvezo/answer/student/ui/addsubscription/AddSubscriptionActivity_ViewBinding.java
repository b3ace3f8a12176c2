/*
 * Binds AddSubscriptionActivity's annotated view fields and its back-button click handler, and
 * clears them again later. The constructor looks up each view by resource id through the Finder,
 * casting it where a type is declared, and wires top_bar_rv_back to top_bar_iv_backOnClick. unbind
 * nulls every field, detaches the listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belvezo.answer.student.ui.addsubscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AddSubscriptionActivity_ViewBinding<T extends AddSubscriptionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View topBarRvBackView;

  public AddSubscriptionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent from the layout, and the quoted description
    // names the field or method in that error.
    target.rcv_addsubs = finder.findRequiredViewAsType(source, R.id.rcv_addsubs, "field 'rcv_addsubs'", RecyclerView.class);
    target.error_or_null = finder.findRequiredViewAsType(source, R.id.error_or_null, "field 'error_or_null'", LinearLayout.class);
    target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
    target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    target.bt_error_go = finder.findRequiredViewAsType(source, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    topBarRvBackView = view;
    // The debouncing listener filters repeated rapid clicks before forwarding one to the
    // activity's back handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_addsubs = null;
    target.error_or_null = null;
    target.tv_error_why = null;
    target.iv_error = null;
    target.bt_error_go = null;
    target.top_bar_v_xian = null;
    target.top_bar_tv_title = null;

    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
