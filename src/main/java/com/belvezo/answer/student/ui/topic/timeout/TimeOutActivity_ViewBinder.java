/*
 * Lets ButterKnife bind a TimeOutActivity by creating a TimeOutActivity_ViewBinding for the given
 * finder and source. The returned Unbinder releases those bindings.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimeOutActivity_ViewBinder implements ViewBinder<TimeOutActivity> {
  @Override
  public Unbinder bind(Finder finder, TimeOutActivity target, Object source) {
    return new TimeOutActivity_ViewBinding<>(target, finder, source);
  }
}
