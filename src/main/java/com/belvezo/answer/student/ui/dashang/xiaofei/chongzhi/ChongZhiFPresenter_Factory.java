/*
 * Builds ChongZhiFPresenter instances for dependency injection. Each get() takes a fresh
 * application, activity and HttpMethods from the three providers, constructs the presenter with
 * them, then runs the members injector on it before returning it. create is a static shorthand for
 * the constructor.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChongZhiFPresenter_Factory implements Factory<ChongZhiFPresenter> {
  private final MembersInjector<ChongZhiFPresenter> chongZhiFPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public ChongZhiFPresenter_Factory(
      MembersInjector<ChongZhiFPresenter> chongZhiFPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert chongZhiFPresenterMembersInjector != null;
    this.chongZhiFPresenterMembersInjector = chongZhiFPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public ChongZhiFPresenter get() {
    // Constructor arguments come first and member injection second, so the constructor cannot rely
    // on injected members.
    return MembersInjectors.injectMembers(
        chongZhiFPresenterMembersInjector,
        new ChongZhiFPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<ChongZhiFPresenter> create(
      MembersInjector<ChongZhiFPresenter> chongZhiFPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new ChongZhiFPresenter_Factory(
        chongZhiFPresenterMembersInjector, appProvider, activityContextProvider, httpMethodsProvider);
  }
}
