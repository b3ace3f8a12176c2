/*
 * Fills a DropSchoolFragment's presenter from a DropSchoolFragmentPresenter provider through
 * BaseFragment_MembersInjector.injectMPresenter; a null fragment is rejected with
 * NullPointerException before anything is assigned.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropSchoolFragment_MembersInjector
    implements MembersInjector<DropSchoolFragment> {
  private final Provider<DropSchoolFragmentPresenter> mPresenterProvider;

  public DropSchoolFragment_MembersInjector(
      Provider<DropSchoolFragmentPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DropSchoolFragment> create(
      Provider<DropSchoolFragmentPresenter> mPresenterProvider) {
    return new DropSchoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DropSchoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
