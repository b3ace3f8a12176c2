/*
 * Puts the presenter into the activity. injectMembers rejects a null activity and hands the
 * presenter provider to AutoBaseActivity_MembersInjector.injectMPresenter. Because the component
 * passes a DoubleCheck provider, repeated injections from one component receive the same
 * presenter.
 */
package com.belvezo.answer.student.ui.showpic;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewShowActivity_MembersInjector
    implements MembersInjector<ImageViewShowActivity> {
  private final Provider<ImageViewShowPresenterImpl> mPresenterProvider;

  public ImageViewShowActivity_MembersInjector(
      Provider<ImageViewShowPresenterImpl> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageViewShowActivity> create(
      Provider<ImageViewShowPresenterImpl> mPresenterProvider) {
    return new ImageViewShowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageViewShowActivity instance) {
    // A null activity is reported as an error rather than being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
