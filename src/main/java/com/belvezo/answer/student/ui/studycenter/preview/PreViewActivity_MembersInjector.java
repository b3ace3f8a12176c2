/*
 * Injects a PreViewActivity by passing the presenter provider to AutoBaseActivity_MembersInjector,
 * which fills the activity's inherited mPresenter. The provider is fixed at creation and reused
 * for every injection.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreViewActivity_MembersInjector implements MembersInjector<PreViewActivity> {
  private final Provider<PreViewPresenter> mPresenterProvider;

  public PreViewActivity_MembersInjector(Provider<PreViewPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreViewActivity> create(
      Provider<PreViewPresenter> mPresenterProvider) {
    return new PreViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreViewActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
