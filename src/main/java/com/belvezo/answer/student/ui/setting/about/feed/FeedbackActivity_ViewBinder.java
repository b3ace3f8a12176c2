/*
 * Lets ButterKnife bind a FeedbackActivity by creating its view binding, whose Unbinder later
 * clears it.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
