/*
 * Sets a chat-log fragment's presenter field from a provider and hands the actual field write to
 * the base fragment's injector.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import com.belvezo.answer.student.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBackChatLogFragment_MembersInjector implements MembersInjector<PlayBackChatLogFragment> {
    private final Provider<PlayBackFragmentPresenter> mPresenterProvider;

    public PlayBackChatLogFragment_MembersInjector(Provider<PlayBackFragmentPresenter> mPresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider surfaces
        // later, at injection time.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PlayBackChatLogFragment> create(Provider<PlayBackFragmentPresenter> mPresenterProvider) {
        return new PlayBackChatLogFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PlayBackChatLogFragment instance) {
        // A null target fails here with a named message before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
