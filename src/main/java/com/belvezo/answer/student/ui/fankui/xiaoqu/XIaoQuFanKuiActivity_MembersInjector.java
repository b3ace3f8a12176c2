/*
 * Injects the presenter into XIaoQuFanKuiActivity. create wraps a presenter provider, and
 * injectMembers rejects a null activity before handing that provider to the base activity's
 * injector.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XIaoQuFanKuiActivity_MembersInjector implements MembersInjector<XIaoQuFanKuiActivity> {
  private final Provider<XIaoQuFanKuiPresenter> mPresenterProvider;

  public XIaoQuFanKuiActivity_MembersInjector(
      Provider<XIaoQuFanKuiPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XIaoQuFanKuiActivity> create(
      Provider<XIaoQuFanKuiPresenter> mPresenterProvider) {
    return new XIaoQuFanKuiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XIaoQuFanKuiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on the base activity, so the base class's injector sets it
    // instead of this class assigning it directly.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
