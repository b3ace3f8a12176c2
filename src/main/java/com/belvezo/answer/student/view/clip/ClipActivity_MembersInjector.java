/*
 * Supplies a ClipActivity's mPresenter field by handing the presenter provider to the base
 * activity class's injector. Each ClipActivity injection goes through that one base method.
 */
package com.belvezo.answer.student.view.clip;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipActivity_MembersInjector implements MembersInjector<ClipActivity> {
  private final Provider<ClipPresenter> mPresenterProvider;

  public ClipActivity_MembersInjector(Provider<ClipPresenter> mPresenterProvider) {
    // This is an assert, so a null provider is rejected here only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClipActivity> create(Provider<ClipPresenter> mPresenterProvider) {
    return new ClipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClipActivity instance) {
    // A null activity fails immediately with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
