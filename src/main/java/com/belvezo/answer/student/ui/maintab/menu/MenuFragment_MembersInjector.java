/*
 * Supplies a MenuFragment with its presenter. injectMembers rejects a null fragment, then passes
 * the MenuPresenter provider to BaseFragment_MembersInjector.injectMPresenter, which fills in the
 * presenter that the fragment's base class uses.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> mPresenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuPresenter> mPresenterProvider) {
    // This null check is an assert, so it only takes effect when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> mPresenterProvider) {
    return new MenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null fragment is rejected before anything is read from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
