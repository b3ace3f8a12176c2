/*
 * Fills a HaoWenActivity by handing its presenter provider to the base activity's injector, which
 * sets mPresenter. A null activity is rejected with a NullPointerException before anything is set.
 */
package com.belvezo.answer.student.ui.haowen;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaoWenActivity_MembersInjector implements MembersInjector<HaoWenActivity> {
  private final Provider<HaoWenPresenter> mPresenterProvider;

  public HaoWenActivity_MembersInjector(Provider<HaoWenPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaoWenActivity> create(
      Provider<HaoWenPresenter> mPresenterProvider) {
    return new HaoWenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaoWenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
