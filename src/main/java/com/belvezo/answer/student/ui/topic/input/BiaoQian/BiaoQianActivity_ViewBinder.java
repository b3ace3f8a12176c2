/*
 * Lets ButterKnife bind the views of a BiaoQianActivity by creating a BiaoQianActivity_ViewBinding
 * for the target and source. The Unbinder it returns releases those bindings.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BiaoQianActivity_ViewBinder implements ViewBinder<BiaoQianActivity> {
  @Override
  public Unbinder bind(Finder finder, BiaoQianActivity target, Object source) {
    return new BiaoQianActivity_ViewBinding<>(target, finder, source);
  }
}
