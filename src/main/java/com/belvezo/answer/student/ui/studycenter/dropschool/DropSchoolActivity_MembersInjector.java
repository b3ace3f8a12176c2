/*
 * Sets a DropSchoolActivity's presenter from a Provider by delegating the field write to
 * AutoBaseActivity_MembersInjector. DaggerDropSchoolComponent creates one instance and reuses it
 * for every inject() call.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropSchoolActivity_MembersInjector implements MembersInjector<DropSchoolActivity> {
  private final Provider<DropSchoolPresenter> mPresenterProvider;

  public DropSchoolActivity_MembersInjector(Provider<DropSchoolPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DropSchoolActivity> create(
      Provider<DropSchoolPresenter> mPresenterProvider) {
    return new DropSchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DropSchoolActivity instance) {
    // A null activity is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
