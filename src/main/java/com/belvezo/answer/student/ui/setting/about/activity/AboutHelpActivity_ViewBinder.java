/*
 * Lets ButterKnife bind an AboutHelpActivity by building its view binding, whose Unbinder later
 * clears the views.
 */
package com.belvezo.answer.student.ui.setting.about.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutHelpActivity_ViewBinder implements ViewBinder<AboutHelpActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutHelpActivity target, Object source) {
    return new AboutHelpActivity_ViewBinding<>(target, finder, source);
  }
}
