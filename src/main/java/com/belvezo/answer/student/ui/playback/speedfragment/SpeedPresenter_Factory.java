/*
 * Builds a SpeedPresenter for Dagger: get() constructs it from the application and activity
 * providers, then runs the members injector on the new instance before returning it. create() is
 * the static entry point that wraps the three dependencies in a new factory.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds the three dependencies that each get() call uses to build a fresh presenter.
 */
public final class SpeedPresenter_Factory implements Factory<SpeedPresenter> {
  private final MembersInjector<SpeedPresenter> speedPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  public SpeedPresenter_Factory(
      MembersInjector<SpeedPresenter> speedPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    // The asserts check only when assertions are enabled; otherwise a null dependency is stored
    // and fails later, inside get().
    assert speedPresenterMembersInjector != null;
    this.speedPresenterMembersInjector = speedPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public SpeedPresenter get() {
    // The constructor runs first with the provided application and activity, and field injection
    // follows on that same instance, so injected fields are not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        speedPresenterMembersInjector,
        new SpeedPresenter(appProvider.get(), activityContextProvider.get()));
  }

  public static Factory<SpeedPresenter> create(
      MembersInjector<SpeedPresenter> speedPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    return new SpeedPresenter_Factory(
        speedPresenterMembersInjector, appProvider, activityContextProvider);
  }
}
