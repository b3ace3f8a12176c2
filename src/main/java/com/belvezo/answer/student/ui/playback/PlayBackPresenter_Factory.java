/*
 * Creates a new PlayBackPresenter on each get() from the application and Activity providers, then
 * applies the stored members injector; create() is a static alias of the constructor.
 */
package com.belvezo.answer.student.ui.playback;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory class for {@link PlayBackPresenter}
 */
public final class PlayBackPresenter_Factory implements Factory<PlayBackPresenter> {
  /**
   * DaggerPlayBackComponent passes a no-op injector here, so get() returns the constructed
   * presenter with no further injection.
   */
  private final MembersInjector<PlayBackPresenter> playBackPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  public PlayBackPresenter_Factory(
      MembersInjector<PlayBackPresenter> playBackPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    // Asserts check only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert playBackPresenterMembersInjector != null;
    this.playBackPresenterMembersInjector = playBackPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public PlayBackPresenter get() {
    // Providers are read in constructor-argument order: application first, then Activity.
    return MembersInjectors.injectMembers(
        playBackPresenterMembersInjector,
        new PlayBackPresenter(appProvider.get(), activityContextProvider.get()));
  }

  public static Factory<PlayBackPresenter> create(
      MembersInjector<PlayBackPresenter> playBackPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    return new PlayBackPresenter_Factory(
        playBackPresenterMembersInjector, appProvider, activityContextProvider);
  }
}
