/*
 * Connects ChongZhiActivity's fields and click handlers to views found in source. Each required
 * view is looked up by id, cast to its field's type and stored on the target. Each clickable view
 * gets a DebouncingOnClickListener that forwards to the activity's handler, and is kept in a
 * private field so that unbind can detach it. unbind nulls every bound field, removes every
 * listener and drops the target, and it can run only once.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The nine private view fields each keep a view that received a listener, so that unbind can
   * remove it.
   */
  private View view2131689955;

  private View view2131689684;

  private View view2131689685;

  private View view2131689686;

  private View view2131689688;

  private View view2131689689;

  private View view2131689690;

  private View view2131689692;

  private View view2131689957;

  public ChongZhiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view has another type, and the message names the
    // field.
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    // A view that is both a field and a click target is found once, so the field and the listener
    // share the same object.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right' and method 'top_bar_tv_rightOnClick'");
    target.top_bar_tv_right = finder.castView(view, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    view2131689955 = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_tv_rightOnClick(p0);
      }
    });
    // Bound without a listener; the activity uses these directly.
    target.sc_chongzhi = finder.findRequiredViewAsType(source, R.id.sc_chongzhi, "field 'sc_chongzhi'", ScrollView.class);
    target.swipeLayout_chongzhi = finder.findRequiredViewAsType(source, R.id.swipeLayout_chongzhi, "field 'swipeLayout_chongzhi'", SwipeRefreshLayout.class);
    // All six amount labels forward to the single moneyOnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_chongzhi_1, "field 'tv_chongzhi_1' and method 'moneyOnClick'");
    target.tv_chongzhi_1 = finder.castView(view, R.id.tv_chongzhi_1, "field 'tv_chongzhi_1'", TextView.class);
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_2, "field 'tv_chongzhi_2' and method 'moneyOnClick'");
    target.tv_chongzhi_2 = finder.castView(view, R.id.tv_chongzhi_2, "field 'tv_chongzhi_2'", TextView.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_3, "field 'tv_chongzhi_3' and method 'moneyOnClick'");
    target.tv_chongzhi_3 = finder.castView(view, R.id.tv_chongzhi_3, "field 'tv_chongzhi_3'", TextView.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_4, "field 'tv_chongzhi_4' and method 'moneyOnClick'");
    target.tv_chongzhi_4 = finder.castView(view, R.id.tv_chongzhi_4, "field 'tv_chongzhi_4'", TextView.class);
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_5, "field 'tv_chongzhi_5' and method 'moneyOnClick'");
    target.tv_chongzhi_5 = finder.castView(view, R.id.tv_chongzhi_5, "field 'tv_chongzhi_5'", TextView.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_6, "field 'tv_chongzhi_6' and method 'moneyOnClick'");
    target.tv_chongzhi_6 = finder.castView(view, R.id.tv_chongzhi_6, "field 'tv_chongzhi_6'", TextView.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    target.tv_chongzhi_money = finder.findRequiredViewAsType(source, R.id.tv_chongzhi_money, "field 'tv_chongzhi_money'", TextView.class);
    // This is the same view object whose clickable state the activity toggles during a charge.
    view = finder.findRequiredView(source, R.id.bt_chongzhi_go, "field 'bt_chongzhi_go' and method 'bt_chongzhi_goOnClick'");
    target.bt_chongzhi_go = finder.castView(view, R.id.bt_chongzhi_go, "field 'bt_chongzhi_go'", Button.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_chongzhi_goOnClick(p0);
      }
    });
    // The back control has a listener but no field on the activity, so it is found without a cast.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the null check catches a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on, and any later use of them sees null.
    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.sc_chongzhi = null;
    target.swipeLayout_chongzhi = null;
    target.tv_chongzhi_1 = null;
    target.tv_chongzhi_2 = null;
    target.tv_chongzhi_3 = null;
    target.tv_chongzhi_4 = null;
    target.tv_chongzhi_5 = null;
    target.tv_chongzhi_6 = null;
    target.tv_chongzhi_money = null;
    target.bt_chongzhi_go = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    // Clearing the target last marks the bindings as gone for the check at the top.
    this.target = null;
  }
}
