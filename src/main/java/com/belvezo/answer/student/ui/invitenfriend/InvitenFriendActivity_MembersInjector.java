/*
 * Sets InvitenFriendActivity's presenter by delegating to the base activity's injector with the
 * presenter provider, so each injectMembers call draws one presenter. A null activity is rejected
 * with NullPointerException before the provider is touched.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitenFriendActivity_MembersInjector implements MembersInjector<InvitenFriendActivity> {
  private final Provider<InvitenFriendPresenter> mPresenterProvider;

  public InvitenFriendActivity_MembersInjector(Provider<InvitenFriendPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitenFriendActivity> create(Provider<InvitenFriendPresenter> mPresenterProvider) {
    return new InvitenFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitenFriendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
