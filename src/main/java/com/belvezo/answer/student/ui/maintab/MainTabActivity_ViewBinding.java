/*
 * Binds MainTabActivity's view fields to views looked up by resource id in the given source. It
 * also sends clicks on the top bar's right area to the activity's goMessage through a debouncing
 * listener. The constructor does every lookup and the wiring in one pass. unbind may run only once
 * afterwards: it clears the same fields and the click listener, so this binding keeps no views.
 */
package com.belvezo.answer.student.ui.maintab;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MainTabActivity_ViewBinding<T extends MainTabActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's field so unbind can still detach the click listener after that
   * field is set to null.
   */
  private View topBarRvRightView;

  public MainTabActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.drawer_layout_miantab = finder.findRequiredViewAsType(source, R.id.drawer_layout_miantab, "field 'drawer_layout_miantab'", DrawerLayout.class);
    target.sviewpage_miantabr = finder.findRequiredViewAsType(source, R.id.sviewpage_miantab, "field 'sviewpage_miantabr'", SViewPager.class);
    target.indicator_miantab = finder.findRequiredViewAsType(source, R.id.indicator_miantab, "field 'indicator_miantab'", FixedIndicatorView.class);
    target.v_miantab_gone = finder.findRequiredView(source, R.id.v_miantab_gone, "field 'v_miantab_gone'");
    target.iv_kuaida_maintab = finder.findRequiredViewAsType(source, R.id.iv_kuaida_maintab, "field 'iv_kuaida_maintab'", ImageView.class);
    target.iv_maintab_hongdian = finder.findRequiredViewAsType(source, R.id.iv_maintab_hongdian, "field 'iv_maintab_hongdian'", ImageView.class);
    target.tv_top_bar_message = finder.findRequiredViewAsType(source, R.id.tv_top_bar_message, "field 'tv_top_bar_message'", TextView.class);
    // Looked up once as a plain View so the same instance feeds both the typed field and the click
    // listener; the description names both uses, so an error about a missing view mentions each of
    // them.
    View view = finder.findRequiredView(source, R.id.top_bar_rv_right, "field 'top_bar_rv_right' and method 'goMessage'");
    target.top_bar_rv_right = finder.castView(view, R.id.top_bar_rv_right, "field 'top_bar_rv_right'", RelativeLayout.class);
    topBarRvRightView = view;
    // The debouncing listener ignores repeat taps that arrive before the first is handled, so
    // quick double taps do not call goMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawer_layout_miantab = null;
    target.sviewpage_miantabr = null;
    target.indicator_miantab = null;
    target.v_miantab_gone = null;
    target.iv_kuaida_maintab = null;
    target.iv_maintab_hongdian = null;
    target.tv_top_bar_message = null;
    target.top_bar_rv_right = null;

    // Removing the listener drops the anonymous class's hidden reference to target, so the view no
    // longer keeps the activity reachable.
    topBarRvRightView.setOnClickListener(null);
    topBarRvRightView = null;

    this.target = null;
  }
}
