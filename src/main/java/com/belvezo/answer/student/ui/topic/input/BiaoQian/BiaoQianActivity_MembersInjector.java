/*
 * Fills the injected fields of a BiaoQianActivity. It holds the presenter provider and, on each
 * injectMembers call, passes it to AutoBaseActivity_MembersInjector.injectMPresenter for the given
 * instance.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiaoQianActivity_MembersInjector implements MembersInjector<BiaoQianActivity> {
  private final Provider<BiaoQianPresenter> mPresenterProvider;

  public BiaoQianActivity_MembersInjector(Provider<BiaoQianPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BiaoQianActivity> create(
      Provider<BiaoQianPresenter> mPresenterProvider) {
    return new BiaoQianActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BiaoQianActivity instance) {
    // A null target is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
