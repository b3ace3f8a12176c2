/*
 * Fills an AttentionActivity's presenter field: injectMembers rejects a null activity, then passes
 * the presenter provider to AutoBaseActivity_MembersInjector.injectMPresenter. create is a static
 * shorthand for the constructor.
 */
package com.belvezo.answer.student.ui.attention;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionActivity_MembersInjector implements MembersInjector<AttentionActivity> {
  private final Provider<AttentionPresenter> mPresenterProvider;

  public AttentionActivity_MembersInjector(Provider<AttentionPresenter> mPresenterProvider) {
    // assert runs only when JVM assertions are enabled, so without them a null provider goes
    // unchecked here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionActivity> create(
      Provider<AttentionPresenter> mPresenterProvider) {
    return new AttentionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
            AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
