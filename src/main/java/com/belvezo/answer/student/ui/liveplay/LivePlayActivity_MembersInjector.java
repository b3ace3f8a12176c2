/*
 * Fills a LivePlayActivity's dependencies by handing the stored presenter provider to
 * AutoBaseActivity_MembersInjector.injectMPresenter.
 */
package com.belvezo.answer.student.ui.liveplay;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayActivity_MembersInjector implements MembersInjector<LivePlayActivity> {
  private final Provider<LivePlayPresenter> mPresenterProvider;

  public LivePlayActivity_MembersInjector(Provider<LivePlayPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivePlayActivity> create(
      Provider<LivePlayPresenter> mPresenterProvider) {
    return new LivePlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivePlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so resolving it happens inside that call.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
