/*
 * Injects SettingNameActivity by handing its presenter provider to the shared AutoBaseActivity
 * injection helper for the mPresenter member.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNameActivity_MembersInjector
    implements MembersInjector<SettingNameActivity> {
  private final Provider<SettingNamePresenter> mPresenterProvider;

  public SettingNameActivity_MembersInjector(
      Provider<SettingNamePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point used by DaggerSettingNameComponent; it is equivalent to the constructor.
   */
  public static MembersInjector<SettingNameActivity> create(
      Provider<SettingNamePresenter> mPresenterProvider) {
    return new SettingNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingNameActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
