/*
 * Sets the presenter on a ChongZhiActivity: a Provider for ChongZhiPresenter is held, and
 * injectMembers passes it to AutoBaseActivity_MembersInjector to fill mPresenter.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChongZhiActivity_MembersInjector
    implements MembersInjector<ChongZhiActivity> {
  private final Provider<ChongZhiPresenter> mPresenterProvider;

  public ChongZhiActivity_MembersInjector(Provider<ChongZhiPresenter> mPresenterProvider) {
    // The assert fires only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChongZhiActivity> create(
      Provider<ChongZhiPresenter> mPresenterProvider) {
    return new ChongZhiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChongZhiActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
