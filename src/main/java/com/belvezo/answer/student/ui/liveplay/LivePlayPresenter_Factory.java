/*
 * Creates a fresh LivePlayPresenter on every get(). It pulls the application, Activity and
 * HttpMethods from their providers, calls the constructor, and then runs the members injector on
 * the new object. Nothing is cached here; any reuse depends on the component wrapping the
 * providers passed to create().
 */
package com.belvezo.answer.student.ui.liveplay;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePlayPresenter_Factory implements Factory<LivePlayPresenter> {
  private final MembersInjector<LivePlayPresenter> livePlayPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public LivePlayPresenter_Factory(
      MembersInjector<LivePlayPresenter> livePlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider goes
    // unnoticed until the first get() dereferences it.
    assert livePlayPresenterMembersInjector != null;
    this.livePlayPresenterMembersInjector = livePlayPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public LivePlayPresenter get() {
    // Java evaluates the arguments left to right, so the application, Activity and HttpMethods
    // providers are called in that order. The injector runs only after construction, and
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        livePlayPresenterMembersInjector,
        new LivePlayPresenter(appProvider.get(), contextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * A static shortcut for the constructor, used by DaggerLivePlayComponent.
   */
  public static Factory<LivePlayPresenter> create(
      MembersInjector<LivePlayPresenter> livePlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new LivePlayPresenter_Factory(
        livePlayPresenterMembersInjector, appProvider, contextProvider, httpMethodsProvider);
  }
}
