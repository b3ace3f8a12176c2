/*
 * Binds KuaiDaFragment's three annotated fields and its icon click handler to views found in
 * source, and undoes all of it in unbind. The constructor fails through the findRequired calls if
 * any of the four ids is missing from source. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class KuaiDaFragment_ViewBinding<T extends KuaiDaFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the icon.
   */
  private View goQuestionView;

  public KuaiDaFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.fragment_kuaida_indicator = finder.findRequiredViewAsType(source, R.id.fragment_kuaida_indicator, "field 'fragment_kuaida_indicator'", FixedIndicatorView.class);
    target.fragment_kuaida_viewpager = finder.findRequiredViewAsType(source, R.id.fragment_kuaida_viewpager, "field 'fragment_kuaida_viewpager'", ViewPager.class);
    target.tv_kuaida_gotoquestion = finder.findRequiredViewAsType(source, R.id.tv_kuaida_gotoquestion, "field 'tv_kuaida_gotoquestion'", TextView.class);
    View view = finder.findRequiredView(source, R.id.iv_kuaida_gotoquestion, "method 'goQuestionOnClick'");
    goQuestionView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach goQuestionOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQuestionOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_kuaida_indicator = null;
    target.fragment_kuaida_viewpager = null;
    target.tv_kuaida_gotoquestion = null;

    goQuestionView.setOnClickListener(null);
    goQuestionView = null;

    // Clearing target marks the binding as released, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
