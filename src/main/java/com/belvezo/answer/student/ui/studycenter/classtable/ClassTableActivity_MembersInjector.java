/*
 * Injects ClassTableActivity's presenter. create() wraps a presenter provider, and injectMembers
 * rejects a null activity. The real work is passed to
 * AutoBaseActivity_MembersInjector.injectMPresenter, because the mPresenter field is inherited
 * from AutoBaseActivity.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassTableActivity_MembersInjector
    implements MembersInjector<ClassTableActivity> {
  private final Provider<ClassTablePresenter> mPresenterProvider;

  public ClassTableActivity_MembersInjector(
      Provider<ClassTablePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassTableActivity> create(
      Provider<ClassTablePresenter> mPresenterProvider) {
    return new ClassTableActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassTableActivity instance) {
    // Failing with an explicit message here stops a null activity from reaching the base-class
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
