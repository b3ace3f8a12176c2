/*
 * Supplies QuestionFragment with its presenter. It holds a Provider of QuestionPresenter, and
 * injectMembers, reached through initInject, hands that provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<QuestionPresenter> mPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<QuestionPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // A null fragment is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
