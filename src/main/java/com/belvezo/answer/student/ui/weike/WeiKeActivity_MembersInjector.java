/*
 * Supplies a WeiKeActivity with its presenter: the Provider passed to create is kept, and
 * injectMembers hands it to the base activity's injector, which sets mPresenter.
 */
package com.belvezo.answer.student.ui.weike;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeiKeActivity_MembersInjector implements MembersInjector<WeiKeActivity> {
  private final Provider<WeiKePresenter> mPresenterProvider;

  public WeiKeActivity_MembersInjector(Provider<WeiKePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeiKeActivity> create(
      Provider<WeiKePresenter> mPresenterProvider) {
    return new WeiKeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeiKeActivity instance) {
    // A null activity is rejected at once instead of failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
