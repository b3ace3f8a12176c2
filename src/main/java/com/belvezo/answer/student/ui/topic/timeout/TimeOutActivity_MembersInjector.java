/*
 * Sets the presenter on a TimeOutActivity, taking each instance from a provider. A null activity
 * is rejected with a NullPointerException before the provider is touched.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeOutActivity_MembersInjector
    implements MembersInjector<TimeOutActivity> {
  private final Provider<TimeOutPresenter> mPresenterProvider;

  public TimeOutActivity_MembersInjector(Provider<TimeOutPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeOutActivity> create(
      Provider<TimeOutPresenter> mPresenterProvider) {
    return new TimeOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeOutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is inherited from AutoBaseActivity, so the base class's injector assigns it.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
