/*
 * Lets ButterKnife bind an AboutIntroduceActivity by constructing its view binding, whose Unbinder
 * later clears it.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutIntroduceActivity_ViewBinder implements ViewBinder<AboutIntroduceActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutIntroduceActivity target, Object source) {
    return new AboutIntroduceActivity_ViewBinding<>(target, finder, source);
  }
}
