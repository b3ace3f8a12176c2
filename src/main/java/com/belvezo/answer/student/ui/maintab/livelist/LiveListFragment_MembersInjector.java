/*
 * Fills in a LiveListFragment's injected presenter: it keeps a provider of LiveListPresenter, and
 * injectMembers passes that provider to BaseLazyFragment_MembersInjector, which sets mPresenter.
 * The fragment triggers this from initInject through its component.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import com.belvezo.answer.student.base.BaseLazyFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListFragment_MembersInjector
        implements MembersInjector<LiveListFragment> {
    private final Provider<LiveListPresenter> mPresenterProvider;

    public LiveListFragment_MembersInjector(
            Provider<LiveListPresenter> mPresenterProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored unchecked.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LiveListFragment> create(
            Provider<LiveListPresenter> mPresenterProvider) {
        return new LiveListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LiveListFragment instance) {
        // A null fragment is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
