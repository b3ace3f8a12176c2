/*
 * Entry point for binding SubscriptionFragment's views: bind constructs a
 * SubscriptionFragment_ViewBinding, which does every lookup, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubscriptionFragment_ViewBinder implements ViewBinder<SubscriptionFragment> {
  @Override
  public Unbinder bind(Finder finder, SubscriptionFragment target, Object source) {
    return new SubscriptionFragment_ViewBinding<>(target, finder, source);
  }
}
