/*
 * Builds PersonSettingPresenter instances on demand for dependency injection. Each get() takes a
 * StudentApplication, an Activity and an HttpMethods from its three providers, passes them to the
 * presenter constructor, and then runs the stored members injector over the new object. The static
 * create method wraps the constructor and is the entry point callers use.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonSettingPresenter_Factory implements Factory<PersonSettingPresenter> {
  private final MembersInjector<PersonSettingPresenter> personSettingPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public PersonSettingPresenter_Factory(
      MembersInjector<PersonSettingPresenter> personSettingPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // The asserts only fire when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, when get() dereferences it.
    assert personSettingPresenterMembersInjector != null;
    this.personSettingPresenterMembersInjector = personSettingPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public PersonSettingPresenter get() {
    // Nothing is cached: every call constructs a fresh presenter and asks each provider again.
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        personSettingPresenterMembersInjector,
        new PersonSettingPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<PersonSettingPresenter> create(
      MembersInjector<PersonSettingPresenter> personSettingPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new PersonSettingPresenter_Factory(
        personSettingPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
