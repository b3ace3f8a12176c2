/*
 * Injects XiaoFeiActivity's presenter: injectMembers rejects a null activity, then delegates to
 * AutoBaseActivity_MembersInjector with the presenter provider.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaoFeiActivity_MembersInjector implements MembersInjector<XiaoFeiActivity> {
  /**
   * Supplied by the component; each get builds a new XiaoFeiPresenter.
   */
  private final Provider<XiaoFeiPresenter> mPresenterProvider;

  public XiaoFeiActivity_MembersInjector(Provider<XiaoFeiPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XiaoFeiActivity> create(
      Provider<XiaoFeiPresenter> mPresenterProvider) {
    return new XiaoFeiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XiaoFeiActivity instance) {
    // Fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
