/*
 * Builds KuaiDaPresenter instances for Dagger. get pulls the StudentApplication and Activity from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. Each call to get creates a new presenter. The static create method
 * wraps the same three arguments. The constructor's non-null assertions only run when assertions
 * are enabled.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KuaiDaPresenter_Factory implements Factory<KuaiDaPresenter> {
  private final MembersInjector<KuaiDaPresenter> kuaiDaPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  public KuaiDaPresenter_Factory(
      MembersInjector<KuaiDaPresenter> kuaiDaPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    assert kuaiDaPresenterMembersInjector != null;
    this.kuaiDaPresenterMembersInjector = kuaiDaPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public KuaiDaPresenter get() {
    // Constructor injection happens first, so any fields set by the members injector are filled in
    // only after the constructor body has run.
    return MembersInjectors.injectMembers(
        kuaiDaPresenterMembersInjector, new KuaiDaPresenter(appProvider.get(), activityContextProvider.get()));
  }

  public static Factory<KuaiDaPresenter> create(
      MembersInjector<KuaiDaPresenter> kuaiDaPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    return new KuaiDaPresenter_Factory(kuaiDaPresenterMembersInjector, appProvider, activityContextProvider);
  }
}
