/*
 * Dagger members injector for the campus fragment. create wraps a presenter provider, and
 * injectMembers rejects a null fragment with a NullPointerException. It then hands the provider to
 * the base fragment's injector, which fills in mPresenter. The constructor's null check runs only
 * when Java assertions are enabled.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import com.belvezo.answer.student.base.BaseLazyFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaoQuFragment_MembersInjector implements MembersInjector<XiaoQuFragment> {
  private final Provider<XiaoQuPresenter> mPresenterProvider;

  public XiaoQuFragment_MembersInjector(Provider<XiaoQuPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XiaoQuFragment> create(Provider<XiaoQuPresenter> mPresenterProvider) {
      return new XiaoQuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XiaoQuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection is delegated because mPresenter is declared in BaseLazyFragment, not in this
    // class.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
