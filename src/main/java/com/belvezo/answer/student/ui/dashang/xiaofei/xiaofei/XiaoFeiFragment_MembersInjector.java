/*
 * Injects the fragment's presenter: injectMembers rejects a null fragment and then passes the
 * presenter provider to BaseFragment_MembersInjector.injectMPresenter, which performs the
 * assignment.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaoFeiFragment_MembersInjector
    implements MembersInjector<XiaoFeiFragment> {
  private final Provider<XiaoFeiFPresenter> mPresenterProvider;

  public XiaoFeiFragment_MembersInjector(Provider<XiaoFeiFPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XiaoFeiFragment> create(
      Provider<XiaoFeiFPresenter> mPresenterProvider) {
    return new XiaoFeiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XiaoFeiFragment instance) {
    // A null fragment fails at once with a clear message instead of at some later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
