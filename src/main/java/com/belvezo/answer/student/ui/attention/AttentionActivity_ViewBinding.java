/*
 * Looks up each bound view of AttentionActivity in the source, assigns it to the activity's
 * fields, and attaches click listeners that call edit, goToTeacherListAcitvity and back. The three
 * clicked views are kept in fields so that unbind can detach their listeners. unbind then nulls
 * every view field and the target, so a second call throws.
 */
package com.belvezo.answer.student.ui.attention;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the views with click bindings only so that unbind can remove their
   * listeners.
   */
  private View view2131689955;

  private View view2131690146;

  private View view2131689957;

  public AttentionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    // This view is both a field and a click target, so the description names both; a required
    // lookup fails with that text when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'topBarTvRight' and method 'edit'");
    target.topBarTvRight = finder.castView(view, R.id.top_bar_tv_right, "field 'topBarTvRight'", TextView.class);
    view2131689955 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls edit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.errorNullLlt = finder.findRequiredViewAsType(source, R.id.error_or_null, "field 'errorNullLlt'", LinearLayout.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bt_error_go, "field 'btErrorGo' and method 'goToTeacherListAcitvity'");
    target.btErrorGo = finder.castView(view, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    view2131690146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTeacherListAcitvity();
      }
    });
    target.rcvAttention = finder.findRequiredViewAsType(source, R.id.rcv_attention, "field 'rcvAttention'", RecyclerView.class);
    target.swipeLayoutAttention = finder.findRequiredViewAsType(source, R.id.swipeLayout_attention, "field 'swipeLayoutAttention'", SwipeRefreshLayout.class);
    // The back view has a method binding but no field, so only the listener view is kept.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    view2131689957 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.topBarTvRight = null;
    target.errorNullLlt = null;
    target.tvErrorWhy = null;
    target.ivError = null;
    target.btErrorGo = null;
    target.rcvAttention = null;
    target.swipeLayoutAttention = null;

    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131690146.setOnClickListener(null);
    view2131690146 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
