/*
 * Creates MediaPlayPresenter instances for Dagger. Each get pulls the application, the Activity
 * and HttpMethods from their providers, constructs a new presenter and runs the members injector
 * on it. Nothing is cached here, so any scoping depends on whoever wraps this factory.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaPlayPresenter_Factory implements Factory<MediaPlayPresenter> {
  private final MembersInjector<MediaPlayPresenter> mediaPlayPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> contextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public MediaPlayPresenter_Factory(
      MembersInjector<MediaPlayPresenter> mediaPlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null
    // provider fails later, on get.
    assert mediaPlayPresenterMembersInjector != null;
    this.mediaPlayPresenterMembersInjector = mediaPlayPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public MediaPlayPresenter get() {
    // Providers are read in constructor-argument order; with the noOp injector that
    // DaggerMediaPlayComponent passes, injectMembers returns the new presenter unchanged.
    return MembersInjectors.injectMembers(
        mediaPlayPresenterMembersInjector,
        new MediaPlayPresenter(appProvider.get(), contextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<MediaPlayPresenter> create(
      MembersInjector<MediaPlayPresenter> mediaPlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new MediaPlayPresenter_Factory(
        mediaPlayPresenterMembersInjector, appProvider, contextProvider, httpMethodsProvider);
  }
}
