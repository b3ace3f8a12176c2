/*
 * Puts the presenter into a ClassDetailsActivity by handing the stored provider to the base
 * activity's injector, which sets mPresenter. create wraps a provider in a new injector, and
 * injectMembers throws NullPointerException for a null activity.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailsActivity_MembersInjector implements MembersInjector<ClassDetailsActivity> {
  private final Provider<ClassDetailsPresenter> mPresenterProvider;

  public ClassDetailsActivity_MembersInjector(Provider<ClassDetailsPresenter> mPresenterProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassDetailsActivity> create(
      Provider<ClassDetailsPresenter> mPresenterProvider) {
    return new ClassDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
