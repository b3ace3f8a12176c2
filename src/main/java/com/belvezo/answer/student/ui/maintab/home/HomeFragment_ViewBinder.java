/*
 * Hooks HomeFragment into ButterKnife by returning a new HomeFragment_ViewBinding for the given
 * target, finder and source.
 */
package com.belvezo.answer.student.ui.maintab.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
