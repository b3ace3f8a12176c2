/*
 * Injects the presenter into an AdviertisementActivity by passing the activity and the presenter
 * provider to the base activity's injector.
 */
package com.belvezo.answer.student.ui.adviertisement;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviertisementActivity_MembersInjector
    implements MembersInjector<AdviertisementActivity> {
  private final Provider<AdviertisementPresenter> mPresenterProvider;

  public AdviertisementActivity_MembersInjector(
      Provider<AdviertisementPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdviertisementActivity> create(
      Provider<AdviertisementPresenter> mPresenterProvider) {
    return new AdviertisementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdviertisementActivity instance) {
    // A null target fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
