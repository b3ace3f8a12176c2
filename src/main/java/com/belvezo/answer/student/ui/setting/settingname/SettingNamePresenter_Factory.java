/*
 * Creates SettingNamePresenter instances for DaggerSettingNameComponent. Each get() takes the
 * application object, the Activity and HttpMethods from its providers, constructs the presenter
 * with them, and passes it through the stored members injector, which that component sets to a
 * no-op.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingNamePresenter_Factory implements Factory<SettingNamePresenter> {
  private final MembersInjector<SettingNamePresenter> settingNamePresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public SettingNamePresenter_Factory(
      MembersInjector<SettingNamePresenter> settingNamePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts are active only when Java assertions are enabled. Otherwise null providers are
    // accepted and fail later inside get().
    assert settingNamePresenterMembersInjector != null;
    this.settingNamePresenterMembersInjector = settingNamePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public SettingNamePresenter get() {
    // Every call builds a new presenter. Whether the Activity is shared depends on the provider
    // passed in, which DaggerSettingNameComponent memoizes.
    return MembersInjectors.injectMembers(
        settingNamePresenterMembersInjector,
        new SettingNamePresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Static form of the constructor, used when the component wires its providers.
   */
  public static Factory<SettingNamePresenter> create(
      MembersInjector<SettingNamePresenter> settingNamePresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new SettingNamePresenter_Factory(
        settingNamePresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
