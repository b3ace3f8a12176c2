/*
 * Builds DianTaiPersenter for dependency injection: get() takes the application, activity and HTTP
 * client from their providers, constructs a new presenter, then runs the members injector on it.
 * create is the static entry that wraps the four providers into a factory. This factory keeps
 * nothing between calls, so each get() builds a fresh presenter.
 */
package com.belvezo.answer.student.ui.diantai;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DianTaiPersenter_Factory implements Factory<DianTaiPersenter> {
  private final MembersInjector<DianTaiPersenter> dianTaiPersenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public DianTaiPersenter_Factory(
      MembersInjector<DianTaiPersenter> dianTaiPersenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // without complaint.
    assert dianTaiPersenterMembersInjector != null;
    this.dianTaiPersenterMembersInjector = dianTaiPersenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public DianTaiPersenter get() {
    // The presenter is made through its constructor first, and the members injector then fills any
    // field injection on that new object before it is returned.
    return MembersInjectors.injectMembers(
        dianTaiPersenterMembersInjector,
        new DianTaiPersenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<DianTaiPersenter> create(
      MembersInjector<DianTaiPersenter> dianTaiPersenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new DianTaiPersenter_Factory(
        dianTaiPersenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
