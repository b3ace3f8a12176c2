/*
 * Injects the fragment's presenter. injectMembers rejects a null fragment, then passes the
 * instance and the presenter provider to BaseFragment_MembersInjector.injectMPresenter. The
 * presenter field is therefore set through the base class.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropSchoolLogFragment_MembersInjector
    implements MembersInjector<DropSchoolLogFragment> {
  private final Provider<DropSchoolLogFragmentPresenter> mPresenterProvider;

  public DropSchoolLogFragment_MembersInjector(
      Provider<DropSchoolLogFragmentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DropSchoolLogFragment> create(
      Provider<DropSchoolLogFragmentPresenter> mPresenterProvider) {
    return new DropSchoolLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DropSchoolLogFragment instance) {
    // Fails fast with a clear message instead of a later NullPointerException inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
