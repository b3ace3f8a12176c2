/*
 * Sets a DaShangActivity's presenter from a Provider by passing it to
 * AutoBaseActivity_MembersInjector.injectMPresenter, after rejecting a null instance with a
 * NullPointerException. create is a static factory for this injector.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaShangActivity_MembersInjector
    implements MembersInjector<DaShangActivity> {
  private final Provider<DaShangPresenter> mPresenterProvider;

  public DaShangActivity_MembersInjector(Provider<DaShangPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DaShangActivity> create(
      Provider<DaShangPresenter> mPresenterProvider) {
    return new DaShangActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DaShangActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
