/*
 * Builds PlayBackFragmentPresenter instances for dependency injection. get takes an application
 * and an Activity from their providers, constructs the presenter and runs the members injector on
 * it before returning it. Each get call makes a new presenter; whether callers share one depends
 * on how this factory is wrapped.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayBackFragmentPresenter_Factory implements Factory<PlayBackFragmentPresenter> {
    private final MembersInjector<PlayBackFragmentPresenter> playBackFragmentPresenterMembersInjector;
    private final Provider<StudentApplication> appProvider;
    private final Provider<Activity> activityContextProvider;

    public PlayBackFragmentPresenter_Factory(
            MembersInjector<PlayBackFragmentPresenter> playBackFragmentPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument shows up at
        // get time instead of at construction.
        assert playBackFragmentPresenterMembersInjector != null;
        this.playBackFragmentPresenterMembersInjector = playBackFragmentPresenterMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
    }

    @Override
    public PlayBackFragmentPresenter get() {
        // Members injection runs after the constructor, so field injection works on a fully built
        // object; injectMembers hands back that same instance.
        return MembersInjectors.injectMembers(
                playBackFragmentPresenterMembersInjector,
                new PlayBackFragmentPresenter(appProvider.get(), activityContextProvider.get()));
    }

    /**
     * Static entry point that wires the three dependencies without calling the constructor
     * directly.
     */
    public static Factory<PlayBackFragmentPresenter> create(
            MembersInjector<PlayBackFragmentPresenter> playBackFragmentPresenterMembersInjector,
            Provider<StudentApplication> appProvider,
            Provider<Activity> activityContextProvider) {
        return new PlayBackFragmentPresenter_Factory(
                playBackFragmentPresenterMembersInjector,
                appProvider,
                activityContextProvider);
    }
}
