/*
 * Gives a SubscriptionFragment its presenter: injectMembers checks the fragment, then hands it and
 * the presenter provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<SubscriptionPresenter> mPresenterProvider;

  public SubscriptionFragment_MembersInjector(Provider<SubscriptionPresenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<SubscriptionPresenter> mPresenterProvider) {
    return new SubscriptionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // A null fragment is rejected here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
