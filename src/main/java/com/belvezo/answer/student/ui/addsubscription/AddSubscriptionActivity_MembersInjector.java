/*
 * Dagger members injector for AddSubscriptionActivity. It holds a provider of the presenter and,
 * in injectMembers, hands it to the base-activity injector, which sets mPresenter. create is the
 * static entry point. The constructor asserts the provider is non-null, and injectMembers rejects
 * a null activity with a NullPointerException.
 */
package com.belvezo.answer.student.ui.addsubscription;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSubscriptionActivity_MembersInjector implements MembersInjector<AddSubscriptionActivity> {
  private final Provider<AddSubscriptionPresenterImpl> mPresenterProvider;

  public AddSubscriptionActivity_MembersInjector(
      Provider<AddSubscriptionPresenterImpl> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSubscriptionActivity> create(
      Provider<AddSubscriptionPresenterImpl> mPresenterProvider) {
    return new AddSubscriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddSubscriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
