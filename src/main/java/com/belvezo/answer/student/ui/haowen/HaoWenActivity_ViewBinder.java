/*
 * Creates the binding that fills a HaoWenActivity's views from the given source. It returns that
 * binding as the handle for unbinding later.
 */
package com.belvezo.answer.student.ui.haowen;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HaoWenActivity_ViewBinder implements ViewBinder<HaoWenActivity> {
  @Override
  public Unbinder bind(Finder finder, HaoWenActivity target, Object source) {
    return new HaoWenActivity_ViewBinding<>(target, finder, source);
  }
}
