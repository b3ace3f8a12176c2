/*
 * Puts a StudyCenterPresenter into a StudyCenterActivity. The component creates this injector with
 * the presenter provider, and injectMembers rejects a null activity with a NullPointerException
 * before passing the provider on.
 */
package com.belvezo.answer.student.ui.studycenter;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCenterActivity_MembersInjector implements MembersInjector<StudyCenterActivity> {
  private final Provider<StudyCenterPresenter> mPresenterProvider;

  public StudyCenterActivity_MembersInjector(Provider<StudyCenterPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCenterActivity> create(
      Provider<StudyCenterPresenter> mPresenterProvider) {
    return new StudyCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector receives the activity and the provider, and does the actual field
    // assignment.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
