/*
 * Fills the presenter field of SubscriptionListActivity from the given provider, delegating the
 * field write to AutoBaseActivity_MembersInjector.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionListActivity_MembersInjector implements MembersInjector<SubscriptionListActivity> {
  private final Provider<SubscriptionListPresenter> mPresenterProvider;

  public SubscriptionListActivity_MembersInjector(Provider<SubscriptionListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscriptionListActivity> create(Provider<SubscriptionListPresenter> mPresenterProvider) {  
      return new SubscriptionListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionListActivity instance) {  
    // A null target is rejected with an explicit message instead of failing inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed along, so its scoping decides whether a fresh or shared presenter is
    // injected.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
