/*
 * Binds an InvitenFriendActivity's views by creating an InvitenFriendActivity_ViewBinding, which
 * is also the Unbinder returned to the caller.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitenFriendActivity_ViewBinder implements ViewBinder<InvitenFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, InvitenFriendActivity target, Object source) {
    return new InvitenFriendActivity_ViewBinding<>(target, finder, source);
  }
}
