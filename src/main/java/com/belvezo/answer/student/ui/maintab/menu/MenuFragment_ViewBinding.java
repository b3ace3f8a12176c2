/*
 * Binds the menu fragment's indicator and view pager from its layout and clears both on unbind.
 * findRequiredViewAsType fails at binding time if either id is missing or has another type, so
 * layout changes surface at once.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  public MenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.menu_indicator = finder.findRequiredViewAsType(source, R.id.menu_indicator, "field 'menu_indicator'", FixedIndicatorView.class);
    target.menu_viewpager = finder.findRequiredViewAsType(source, R.id.menu_viewpager, "field 'menu_viewpager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu_indicator = null;
    target.menu_viewpager = null;

    // Nulling target marks the binding as spent; calling unbind again throws.
    this.target = null;
  }
}
