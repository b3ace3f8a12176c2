/*
 * ButterKnife entry point for CcVidioAvtivity. bind creates a CcVidioAvtivity_ViewBinding, whose
 * constructor does all the lookups, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.weike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CcVidioAvtivity_ViewBinder implements ViewBinder<CcVidioAvtivity> {
  @Override
  public Unbinder bind(Finder finder, CcVidioAvtivity target, Object source) {
    return new CcVidioAvtivity_ViewBinding<>(target, finder, source);
  }
}
