/*
 * Lets ButterKnife bind an AboutFunctionActivity by creating its view binding, whose Unbinder
 * later releases those views.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutFunctionActivity_ViewBinder implements ViewBinder<AboutFunctionActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutFunctionActivity target, Object source) {
    return new AboutFunctionActivity_ViewBinding<>(target, finder, source);
  }
}
