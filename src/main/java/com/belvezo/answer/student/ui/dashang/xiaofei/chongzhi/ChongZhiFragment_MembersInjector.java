/*
 * Injects the presenter into a ChongZhiFragment by passing the fragment and the presenter provider
 * to BaseFragment_MembersInjector.injectMPresenter, which fills the mPresenter field the fragment
 * inherits.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChongZhiFragment_MembersInjector implements MembersInjector<ChongZhiFragment> {
  private final Provider<ChongZhiFPresenter> mPresenterProvider;

  public ChongZhiFragment_MembersInjector(Provider<ChongZhiFPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChongZhiFragment> create(
      Provider<ChongZhiFPresenter> mPresenterProvider) {
    return new ChongZhiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChongZhiFragment instance) {
    // A null fragment fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
