/*
 * Creates a SubscriptionListActivity_ViewBinding for the activity, passing the target, finder and
 * source used to locate its views.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubscriptionListActivity_ViewBinder implements ViewBinder<SubscriptionListActivity> {
  @Override
  public Unbinder bind(Finder finder, SubscriptionListActivity target, Object source) {
    return new SubscriptionListActivity_ViewBinding<>(target, finder, source);
  }
}
