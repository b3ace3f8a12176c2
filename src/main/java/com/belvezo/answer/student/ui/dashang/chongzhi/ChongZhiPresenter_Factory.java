/*
 * Supplies ChongZhiPresenter instances to Dagger. Each get call builds a new presenter from the
 * current values of the three providers, then runs the members injector on it. create is the
 * static entry the component uses. An instance only holds the providers and resolves nothing until
 * get is called.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChongZhiPresenter_Factory implements Factory<ChongZhiPresenter> {
  /**
   * Applied after construction; the component passes a no-op injector, so nothing is set after the
   * constructor.
   */
  private final MembersInjector<ChongZhiPresenter> chongZhiPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;

  public ChongZhiPresenter_Factory(
      MembersInjector<ChongZhiPresenter> chongZhiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These checks only run when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert chongZhiPresenterMembersInjector != null;
    this.chongZhiPresenterMembersInjector = chongZhiPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public ChongZhiPresenter get() {
    // Nothing is cached, so each call returns a new presenter, constructed first and injected
    // second.
    return MembersInjectors.injectMembers(
        chongZhiPresenterMembersInjector,
        new ChongZhiPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<ChongZhiPresenter> create(
      MembersInjector<ChongZhiPresenter> chongZhiPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new ChongZhiPresenter_Factory(
        chongZhiPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
