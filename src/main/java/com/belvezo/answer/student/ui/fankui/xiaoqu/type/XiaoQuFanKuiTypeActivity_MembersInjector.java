/*
 * Puts a presenter into the activity's mPresenter field through the base-activity injector, taking
 * it from the provider at injection time. A null activity is rejected with a NullPointerException
 * before the provider is touched.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaoQuFanKuiTypeActivity_MembersInjector implements MembersInjector<XiaoQuFanKuiTypeActivity> {
  private final Provider<XiaoQuFanKuiTypePresenter> mPresenterProvider;

  public XiaoQuFanKuiTypeActivity_MembersInjector(
      Provider<XiaoQuFanKuiTypePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XiaoQuFanKuiTypeActivity> create(
      Provider<XiaoQuFanKuiTypePresenter> mPresenterProvider) {
    return new XiaoQuFanKuiTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XiaoQuFanKuiTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter provider passed in by the component is unscoped, so each injection obtains a
    // new presenter instance.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
