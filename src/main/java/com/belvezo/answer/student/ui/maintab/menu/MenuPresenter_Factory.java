/*
 * Builds MenuPresenter instances for dependency injection. get() takes the application and the
 * activity from their providers, calls the constructor, and runs the members injector on the new
 * object before returning it. create is a static shortcut for the constructor.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    // These null checks are asserts, so a null argument is only caught here when assertions are
    // enabled.
    assert menuPresenterMembersInjector != null;
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public MenuPresenter get() {
    // The providers are queried on every call, in the order of the constructor arguments. Each
    // call builds a new presenter, and scoping is left to whatever holds this factory.
    return MembersInjectors.injectMembers(
        menuPresenterMembersInjector,
        new MenuPresenter(appProvider.get(), activityContextProvider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider) {
    return new MenuPresenter_Factory(
        menuPresenterMembersInjector, appProvider, activityContextProvider);
  }
}
