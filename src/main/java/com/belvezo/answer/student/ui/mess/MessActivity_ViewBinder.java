/*
 * Gives ButterKnife a binder for MessActivity: each bind call creates a new
 * MessActivity_ViewBinding over the given source.
 */
package com.belvezo.answer.student.ui.mess;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessActivity_ViewBinder implements ViewBinder<MessActivity> {
  @Override
  public Unbinder bind(Finder finder, MessActivity target, Object source) {
    return new MessActivity_ViewBinding<>(target, finder, source);
  }
}
