/*
 * Fills the activity's annotated view fields from source and wires the back button to
 * top_bar_iv_backOnClick; unbind() reverses this once. A required view that is absent makes the
 * constructor fail rather than leave a null field.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class XiaoQuFanKuiTypeActivity_ViewBinding<T extends com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the back button it was set on.
   */
  private View view2131689957;

  public XiaoQuFanKuiTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rcv_xq_fk_type = finder.findRequiredViewAsType(source, R.id.rcv_xq_fk_type, "field 'rcv_xq_fk_type'", RecyclerView.class);
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.swipeLayout_xq_fk_type = finder.findRequiredViewAsType(source, R.id.swipeLayout_xq_fk_type, "field 'swipeLayout_xq_fk_type'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls finish() once.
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
    // A second unbind() call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_xq_fk_type = null;
    target.top_bar_v_xian = null;
    target.top_bar_tv_title = null;
    target.swipeLayout_xq_fk_type = null;

    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
