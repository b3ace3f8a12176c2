/*
 * Sets the presenter field of a MainTabActivity from a presenter provider, handing the actual
 * write to AutoBaseActivity_MembersInjector.
 */
package com.belvezo.answer.student.ui.maintab;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<MainTabPresenter> mPresenterProvider;

  public MainTabActivity_MembersInjector(Provider<MainTabPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<MainTabPresenter> mPresenterProvider) {
    return new MainTabActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
