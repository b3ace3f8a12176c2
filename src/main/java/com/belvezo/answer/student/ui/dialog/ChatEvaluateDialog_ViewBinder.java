/*
 * Creates the ChatEvaluateDialog_ViewBinding for a dialog, whose constructor performs all the
 * binding and is returned as the Unbinder.
 */
package com.belvezo.answer.student.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatEvaluateDialog_ViewBinder implements ViewBinder<ChatEvaluateDialog> {
  @Override
  public Unbinder bind(Finder finder, ChatEvaluateDialog target, Object source) {
    return new ChatEvaluateDialog_ViewBinding<>(target, finder, source);
  }
}
