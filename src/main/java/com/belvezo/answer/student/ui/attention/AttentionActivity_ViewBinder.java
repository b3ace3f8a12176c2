/*
 * Binds an AttentionActivity by returning a new AttentionActivity_ViewBinding, which also serves
 * as the Unbinder that clears those bindings.
 */
package com.belvezo.answer.student.ui.attention;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttentionActivity_ViewBinder implements ViewBinder<AttentionActivity> {
  @Override
  public Unbinder bind(Finder finder, AttentionActivity target, Object source) {
    return new AttentionActivity_ViewBinding<>(target, finder, source);
  }
}
