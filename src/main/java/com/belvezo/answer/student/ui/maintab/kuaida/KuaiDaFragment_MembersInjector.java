/*
 * Injects KuaiDaFragment's presenter for Dagger by delegating to BaseFragment_MembersInjector,
 * which sets mPresenter from the stored provider. The static create method builds the injector.
 * The constructor's non-null assertion only runs when assertions are enabled.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuaiDaFragment_MembersInjector implements MembersInjector<KuaiDaFragment> {
  private final Provider<KuaiDaPresenter> mPresenterProvider;

  public KuaiDaFragment_MembersInjector(Provider<KuaiDaPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KuaiDaFragment> create(
      Provider<KuaiDaPresenter> mPresenterProvider) {
    return new KuaiDaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KuaiDaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
