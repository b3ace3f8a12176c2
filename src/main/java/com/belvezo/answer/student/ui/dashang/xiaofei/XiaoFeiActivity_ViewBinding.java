/*
 * Finds the activity's views by id, assigns them to its annotated fields and wires the back button
 * to top_bar_iv_backOnClick. The constructor does every lookup at once. unbind reverses this by
 * clearing the fields and the click listener, and it can run only once.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class XiaoFeiActivity_ViewBinding<T extends com.belvezo.answer.student.ui.dashang.xiaofei.XiaoFeiActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View topBarRvBackView;

  public XiaoFeiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change breaks binding as soon as the activity binds.
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.tv_xiaofei_money = finder.findRequiredViewAsType(source, R.id.tv_xiaofei_money, "field 'tv_xiaofei_money'", TextView.class);
    target.tv_xiaofei_xs_money = finder.findRequiredViewAsType(source, R.id.tv_xiaofei_xs_money, "field 'tv_xiaofei_xs_money'", TextView.class);
    target.tv_xiaofei_cz_money = finder.findRequiredViewAsType(source, R.id.tv_xiaofei_cz_money, "field 'tv_xiaofei_cz_money'", TextView.class);
    target.fragment_xiaofei_indicator = finder.findRequiredViewAsType(source, R.id.fragment_xiaofei_indicator, "field 'fragment_xiaofei_indicator'", FixedIndicatorView.class);
    target.fragment_xiaofei_viewpager = finder.findRequiredViewAsType(source, R.id.fragment_xiaofei_viewpager, "field 'fragment_xiaofei_viewpager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    topBarRvBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls finish only once.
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
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.tv_xiaofei_money = null;
    target.tv_xiaofei_xs_money = null;
    target.tv_xiaofei_cz_money = null;
    target.fragment_xiaofei_indicator = null;
    target.fragment_xiaofei_viewpager = null;

    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
