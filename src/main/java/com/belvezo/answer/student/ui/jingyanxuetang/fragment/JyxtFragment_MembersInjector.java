/*
 * Supplies a JyxtFragment with its presenter. injectMembers rejects a null fragment with a
 * NullPointerException. It then passes the fragment and the presenter provider to
 * BaseFragment_MembersInjector.injectMPresenter, which fills mPresenter; initEventAndData calls
 * that presenter later.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JyxtFragment_MembersInjector implements MembersInjector<JyxtFragment> {
  private final Provider<JyxtFragmentPresenter> mPresenterProvider;

  public JyxtFragment_MembersInjector(Provider<JyxtFragmentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JyxtFragment> create(
      Provider<JyxtFragmentPresenter> mPresenterProvider) {
    return new JyxtFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JyxtFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
