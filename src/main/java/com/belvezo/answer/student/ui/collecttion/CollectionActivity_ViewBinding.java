/*
 * Binds CollectionActivity's views and click handlers. The constructor looks up each required view
 * in source through the finder, casts it to the field's type and assigns it. The three clickable
 * views are kept and given debouncing listeners that call edit, goToChatAcitvity or back. unbind
 * reverses this: it nulls the activity's fields, detaches and drops the listeners, then clears
 * target so a second unbind throws.
 */
package com.belvezo.answer.student.ui.collecttion;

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

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The three View fields exist only so unbind can remove the click listeners they carry.
   */
  private View view2131689955;

  private View view2131690146;

  private View view2131689957;

  public CollectionActivity_ViewBinding(final T target, final Finder finder,
      final Object source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast, stored and given a
    // listener; a missing id throws, and the description names what needed it.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'topBarTvRight' and method 'edit'");
    target.topBarTvRight = finder.castView(view, R.id.top_bar_tv_right, "field 'topBarTvRight'", TextView.class);
    view2131689955 = view;
    // The debouncing listener swallows rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.errorNullLlt = finder.findRequiredViewAsType(source, R.id.error_or_null, "field 'errorNullLlt'", LinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.tvErrorWhy2 = finder.findRequiredViewAsType(source, R.id.tv_error_why2, "field 'tvErrorWhy2'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_error_go, "field 'btErrorGo' and method 'goToChatAcitvity'");
    target.btErrorGo = finder.castView(view, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    view2131690146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToChatAcitvity();
      }
    });
    target.rcvCollection = finder.findRequiredViewAsType(source, R.id.rcv_collection, "field 'rcvCollection'", RecyclerView.class);
    target.swipeLayoutCollection = finder.findRequiredViewAsType(source, R.id.swipeLayout_collection, "field 'swipeLayoutCollection'", SwipeRefreshLayout.class);
    // The back arrow gets only a click handler, no field.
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
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvRight = null;
    target.topBarTvTitle = null;
    target.errorNullLlt = null;
    target.ivError = null;
    target.tvErrorWhy = null;
    target.tvErrorWhy2 = null;
    target.btErrorGo = null;
    target.rcvCollection = null;
    target.swipeLayoutCollection = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131690146.setOnClickListener(null);
    view2131690146 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
