/*
 * Injects a MediaPlayActivity by handing the presenter provider to the base activity's injector.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayActivity_MembersInjector implements MembersInjector<MediaPlayActivity> {
  private final Provider<MediaPlayPresenter> mPresenterProvider;

  public MediaPlayActivity_MembersInjector(Provider<MediaPlayPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaPlayActivity> create(
      Provider<MediaPlayPresenter> mPresenterProvider) {
    return new MediaPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaPlayActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No fields of MediaPlayActivity itself are set here; the provider goes only through
    // AutoBaseActivity_MembersInjector.injectMPresenter.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
