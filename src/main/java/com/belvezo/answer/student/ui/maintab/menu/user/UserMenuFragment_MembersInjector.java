/*
 * Supplies UserMenuFragment's injected dependency: it holds a presenter provider and, in
 * injectMembers, hands it to the base fragment's injector so the inherited presenter field is
 * filled.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMenuFragment_MembersInjector implements MembersInjector<UserMenuFragment> {
  private final Provider<UserMenuPresenter> mPresenterProvider;

  public UserMenuFragment_MembersInjector(Provider<UserMenuPresenter> mPresenterProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserMenuFragment> create(
      Provider<UserMenuPresenter> mPresenterProvider) {  
    return new UserMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserMenuFragment instance) {  
    // A null target is rejected here with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
