/*
 * Injects PlayBackActivity by handing its presenter provider to
 * AutoBaseActivity_MembersInjector.injectMPresenter; create() and the constructor only store the
 * provider for later injectMembers() calls.
 */
package com.belvezo.answer.student.ui.playback;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated class from Dagger that injects {@link PlayBackActivity}.
 */
public final class PlayBackActivity_MembersInjector implements MembersInjector<PlayBackActivity> {
  private final Provider<PlayBackPresenter> mPresenterProvider;

  public PlayBackActivity_MembersInjector(Provider<PlayBackPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayBackActivity> create(
      Provider<PlayBackPresenter> mPresenterProvider) {
    return new PlayBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayBackActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
