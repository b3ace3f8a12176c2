/*
 * Binds DaShangActivity's view fields and click handlers, and later releases them. The constructor
 * looks up each view by id in source, casts it to the field's type and stores it on the target.
 * Every clickable view gets a DebouncingOnClickListener that forwards to the matching activity
 * method, and it is also kept in a private field. unbind nulls every target field, then uses those
 * private fields to detach the listeners. unbind may run only once, after the constructor.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DaShangActivity_ViewBinding<T extends DaShangActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that was given a listener, so unbind can detach it after
   * the target fields are cleared.
   */
  private View view2131689722;

  private View view2131689720;

  private View view2131689724;

  private View view2131689728;

  private View view2131689726;

  private View view2131689730;

  private View view2131689732;

  private View view2131689734;

  private View view2131689957;

  public DaShangActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail instead of returning null when a view is missing or has the wrong
    // type. The description string names the field or method in that failure message.
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.sc_dashang = finder.findRequiredViewAsType(source, R.id.sc_dashang, "field 'sc_dashang'", ScrollView.class);
    target.rv_dashang = finder.findRequiredViewAsType(source, R.id.rv_dashang, "field 'rv_dashang'", RelativeLayout.class);
    // The six tiles all forward to moneyOnClick, which tells them apart by getId.
    view = finder.findRequiredView(source, R.id.rv_dashang_1, "field 'rv_dashang_1' and method 'moneyOnClick'");
    target.rv_dashang_1 = finder.castView(view, R.id.rv_dashang_1, "field 'rv_dashang_1'", RelativeLayout.class);
    view2131689722 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a rapid double tap on a
    // tile reaches moneyOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dashang_2, "field 'rv_dashang_2' and method 'moneyOnClick'");
    target.rv_dashang_2 = finder.castView(view, R.id.rv_dashang_2, "field 'rv_dashang_2'", RelativeLayout.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dashang_3, "field 'rv_dashang_3' and method 'moneyOnClick'");
    target.rv_dashang_3 = finder.castView(view, R.id.rv_dashang_3, "field 'rv_dashang_3'", RelativeLayout.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dashang_4, "field 'rv_dashang_4' and method 'moneyOnClick'");
    target.rv_dashang_4 = finder.castView(view, R.id.rv_dashang_4, "field 'rv_dashang_4'", RelativeLayout.class);
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dashang_5, "field 'rv_dashang_5' and method 'moneyOnClick'");
    target.rv_dashang_5 = finder.castView(view, R.id.rv_dashang_5, "field 'rv_dashang_5'", RelativeLayout.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dashang_6, "field 'rv_dashang_6' and method 'moneyOnClick'");
    target.rv_dashang_6 = finder.castView(view, R.id.rv_dashang_6, "field 'rv_dashang_6'", RelativeLayout.class);
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyOnClick(p0);
      }
    });
    target.tv_dashang_1 = finder.findRequiredViewAsType(source, R.id.tv_dashang_1, "field 'tv_dashang_1'", TextView.class);
    target.tv_dashang_2 = finder.findRequiredViewAsType(source, R.id.tv_dashang_2, "field 'tv_dashang_2'", TextView.class);
    target.tv_dashang_3 = finder.findRequiredViewAsType(source, R.id.tv_dashang_3, "field 'tv_dashang_3'", TextView.class);
    target.tv_dashang_4 = finder.findRequiredViewAsType(source, R.id.tv_dashang_4, "field 'tv_dashang_4'", TextView.class);
    target.tv_dashang_5 = finder.findRequiredViewAsType(source, R.id.tv_dashang_5, "field 'tv_dashang_5'", TextView.class);
    target.tv_dashang_6 = finder.findRequiredViewAsType(source, R.id.tv_dashang_6, "field 'tv_dashang_6'", TextView.class);
    target.tv_dashang_yuer = finder.findRequiredViewAsType(source, R.id.tv_dashang_yuer, "field 'tv_dashang_yuer'", TextView.class);
    // The submit button is debounced as well, which keeps a quick double tap from sending two
    // requests.
    view = finder.findRequiredView(source, R.id.tv_dashang_up, "field 'tv_dashang_up' and method 'tv_dashang_upOnClick'");
    target.tv_dashang_up = finder.castView(view, R.id.tv_dashang_up, "field 'tv_dashang_up'", TextView.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_dashang_upOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dashang_chongzhi, "field 'tv_dashang_chongzhi' and method 'tv_dashang_chongzhiOnClick'");
    target.tv_dashang_chongzhi = finder.castView(view, R.id.tv_dashang_chongzhi, "field 'tv_dashang_chongzhi'", TextView.class);
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_dashang_chongzhiOnClick(p0);
      }
    });
    // The back area has no activity field; the kept view is its only reference, used in unbind.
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
    T target = this.target;
    // A second unbind throws IllegalStateException because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the views.
    target.top_bar_tv_title = null;
    target.sc_dashang = null;
    target.rv_dashang = null;
    target.rv_dashang_1 = null;
    target.rv_dashang_2 = null;
    target.rv_dashang_3 = null;
    target.rv_dashang_4 = null;
    target.rv_dashang_5 = null;
    target.rv_dashang_6 = null;
    target.tv_dashang_1 = null;
    target.tv_dashang_2 = null;
    target.tv_dashang_3 = null;
    target.tv_dashang_4 = null;
    target.tv_dashang_5 = null;
    target.tv_dashang_6 = null;
    target.tv_dashang_yuer = null;
    target.tv_dashang_up = null;
    target.tv_dashang_chongzhi = null;

    // Listeners are removed because each one still holds the target through its doClick closure.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    this.target = null;
  }
}
