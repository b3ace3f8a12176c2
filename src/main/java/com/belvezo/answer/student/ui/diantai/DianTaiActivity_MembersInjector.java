/*
 * Injects the presenter into a DianTaiActivity by delegating to AutoBaseActivity_MembersInjector,
 * which sets the inherited mPresenter from the given provider.
 */
package com.belvezo.answer.student.ui.diantai;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DianTaiActivity_MembersInjector implements MembersInjector<DianTaiActivity> {
  private final Provider<DianTaiPersenter> mPresenterProvider;

  public DianTaiActivity_MembersInjector(Provider<DianTaiPersenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DianTaiActivity> create(
      Provider<DianTaiPersenter> mPresenterProvider) {
    return new DianTaiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DianTaiActivity instance) {
    // A null activity throws NullPointerException here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
