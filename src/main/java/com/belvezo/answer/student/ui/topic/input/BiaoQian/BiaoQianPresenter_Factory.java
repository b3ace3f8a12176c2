/*
 * Builds BiaoQianPresenter instances for Dagger. Each get call pulls the application, the activity
 * and HttpMethods from their providers and passes them to the presenter constructor. It then runs
 * the members injector on the new object before returning it. The factory caches nothing itself;
 * DaggerBiaoQianComponent wraps it in DoubleCheck so that one presenter is reused per component.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BiaoQianPresenter_Factory implements Factory<BiaoQianPresenter> {
  /**
   * Runs on every freshly built presenter to fill any injected fields. The component passes a
   * no-op injector here.
   */
  private final MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public BiaoQianPresenter_Factory(
      MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These non-null checks only fire when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later, in get.
    assert biaoQianPresenterMembersInjector != null;
    this.biaoQianPresenterMembersInjector = biaoQianPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public BiaoQianPresenter get() {
    // Each call creates a new presenter object. Reuse comes only from a scoping wrapper placed
    // around this factory.
    return MembersInjectors.injectMembers(
        biaoQianPresenterMembersInjector,
        new BiaoQianPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Static entry point used by the component, equivalent to calling the constructor.
   */
  public static Factory<BiaoQianPresenter> create(
      MembersInjector<BiaoQianPresenter> biaoQianPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new BiaoQianPresenter_Factory(
        biaoQianPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
