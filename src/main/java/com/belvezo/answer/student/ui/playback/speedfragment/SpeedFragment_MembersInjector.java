/*
 * Sets a speed fragment's presenter from a provider and hands the field write to the base
 * fragment's injector.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedFragment_MembersInjector implements MembersInjector<SpeedFragment> {
    private final Provider<SpeedPresenter> mPresenterProvider;

    public SpeedFragment_MembersInjector(Provider<SpeedPresenter> mPresenterProvider) {
        // Checked only when assertions are on; otherwise a null provider shows up at injection
        // time.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SpeedFragment> create(Provider<SpeedPresenter> mPresenterProvider) {
        return new SpeedFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SpeedFragment instance) {
        // A null fragment is rejected before the base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
