/*
 * Supplies PersonSettingActivity's presenter. injectMembers rejects a null activity with
 * NullPointerException, and otherwise passes the stored presenter provider to
 * AutoBaseActivity_MembersInjector.injectMPresenter. The provider itself is kept unresolved until
 * injection.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonSettingActivity_MembersInjector implements MembersInjector<PersonSettingActivity> {
  private final Provider<PersonSettingPresenter> mPresenterProvider;

  public PersonSettingActivity_MembersInjector(
      Provider<PersonSettingPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonSettingActivity> create(
      Provider<PersonSettingPresenter> mPresenterProvider) {  
    return new PersonSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
