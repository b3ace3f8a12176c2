/*
 * Dagger members injector for CcVidioAvtivity. create wraps the presenter Provider, and
 * injectMembers passes it to AutoBaseActivity_MembersInjector.injectMPresenter to fill the
 * inherited mPresenter field. A null instance throws NullPointerException, while the provider
 * check is a Java assert and runs only with assertions enabled.
 */
package com.belvezo.answer.student.ui.weike;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CcVidioAvtivity_MembersInjector implements MembersInjector<CcVidioAvtivity> {
  private final Provider<CcVidioPresenter> mPresenterProvider;

  public CcVidioAvtivity_MembersInjector(Provider<CcVidioPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CcVidioAvtivity> create(
      Provider<CcVidioPresenter> mPresenterProvider) {
    return new CcVidioAvtivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CcVidioAvtivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is handed on; this class never asks it for a presenter.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
