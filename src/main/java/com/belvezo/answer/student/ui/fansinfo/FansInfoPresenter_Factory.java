/*
 * Creates a FansInfoPresenter on each get() by taking the application, Activity and HttpMethods
 * from their providers, passing them to the constructor, then running the members injector on the
 * new instance. DaggerFansInfoComponent supplies a no-op injector, so there the constructor
 * arguments are all that matter. create() is the static entry point the component uses, and
 * nothing is cached, so every get() returns a new presenter.
 */
package com.belvezo.answer.student.ui.fansinfo;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FansInfoPresenter_Factory implements Factory<FansInfoPresenter> {
  private final MembersInjector<FansInfoPresenter> fansInfoPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public FansInfoPresenter_Factory(
      MembersInjector<FansInfoPresenter> fansInfoPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These checks only fire when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert fansInfoPresenterMembersInjector != null;
    this.fansInfoPresenterMembersInjector = fansInfoPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public FansInfoPresenter get() {
    // The providers are read left to right in constructor-argument order, and a provider that
    // rejects null fails before the presenter is built.
    return MembersInjectors.injectMembers(
        fansInfoPresenterMembersInjector,
        new FansInfoPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<FansInfoPresenter> create(
      MembersInjector<FansInfoPresenter> fansInfoPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new FansInfoPresenter_Factory(
        fansInfoPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
