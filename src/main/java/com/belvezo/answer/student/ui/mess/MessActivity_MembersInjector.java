/*
 * Sets MessActivity's presenter from a MessPresenter provider by delegating to
 * AutoBaseActivity_MembersInjector.injectMPresenter, so the actual assignment happens in that
 * class.
 */
package com.belvezo.answer.student.ui.mess;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessActivity_MembersInjector implements MembersInjector<MessActivity> {
  private final Provider<MessPresenter> mPresenterProvider;

  public MessActivity_MembersInjector(Provider<MessPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessActivity> create(Provider<MessPresenter> mPresenterProvider) {
    return new MessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessActivity instance) {
    // A null activity fails here with a clear message rather than inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
