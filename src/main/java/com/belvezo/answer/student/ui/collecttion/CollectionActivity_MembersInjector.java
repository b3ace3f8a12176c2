/*
 * Fills a CollectionActivity's presenter: injectMembers rejects null, then hands the stored
 * provider to the base activity's injector, which sets mPresenter.
 */
package com.belvezo.answer.student.ui.collecttion;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> mPresenterProvider) {
    // Only checked with assertions enabled; otherwise a null provider is stored and fails on first
    // use.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> mPresenterProvider) {
    return new CollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in AutoBaseActivity, so the base class's injector performs the
    // assignment.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
