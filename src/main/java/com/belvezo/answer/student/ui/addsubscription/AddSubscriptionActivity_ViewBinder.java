/*
 * ButterKnife ViewBinder for AddSubscriptionActivity: bind creates the ViewBinding that looks up
 * the views and the click handler, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.addsubscription;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSubscriptionActivity_ViewBinder
    implements ViewBinder<AddSubscriptionActivity> {
  @Override
  public Unbinder bind(Finder finder, AddSubscriptionActivity target, Object source) {
    return new AddSubscriptionActivity_ViewBinding<>(target, finder, source);
  }
}
