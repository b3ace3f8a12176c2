/*
 * Supplies a TikuMenuFragment with its presenter. injectMembers rejects a null fragment, then
 * passes the TikuMenuPresenter provider to BaseFragment_MembersInjector.injectMPresenter so that
 * the fragment's base class receives its presenter.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikuMenuFragment_MembersInjector
    implements MembersInjector<TikuMenuFragment> {
  private final Provider<TikuMenuPresenter> mPresenterProvider;

  public TikuMenuFragment_MembersInjector(Provider<TikuMenuPresenter> mPresenterProvider) {
    // This null check is an assert, so it only takes effect when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikuMenuFragment> create(
      Provider<TikuMenuPresenter> mPresenterProvider) {
    return new TikuMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikuMenuFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
