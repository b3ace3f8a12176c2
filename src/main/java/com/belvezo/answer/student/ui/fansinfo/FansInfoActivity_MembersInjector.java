/*
 * Fills FansInfoActivity's presenter field from a provider by delegating to AutoBaseActivity's
 * injector, because the field is declared in that base class. The component creates this injector
 * once and calls injectMembers from its inject method.
 */
package com.belvezo.answer.student.ui.fansinfo;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FansInfoActivity_MembersInjector
    implements MembersInjector<FansInfoActivity> {
  private final Provider<FansInfoPresenter> mPresenterProvider;

  public FansInfoActivity_MembersInjector(Provider<FansInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansInfoActivity> create(
      Provider<FansInfoPresenter> mPresenterProvider) {
    return new FansInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansInfoActivity instance) {
    // A null activity is rejected before the base-class helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
