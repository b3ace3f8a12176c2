/*
 * Dagger factory that builds a new AddSubscriptionPresenterImpl on each get call. It takes the
 * application, the activity and HttpMethods from their providers, runs the constructor, then
 * passes the new object through the members injector so field injection from its base class is
 * applied. The constructor asserts that all four dependencies are non-null, and create is the
 * static entry point.
 */
package com.belvezo.answer.student.ui.addsubscription;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddSubscriptionPresenterImpl_Factory
    implements Factory<AddSubscriptionPresenterImpl> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given.
   */
  private final MembersInjector<AddSubscriptionPresenterImpl>
      addSubscriptionPresenterImplMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public AddSubscriptionPresenterImpl_Factory(
      MembersInjector<AddSubscriptionPresenterImpl> addSubscriptionPresenterImplMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    assert addSubscriptionPresenterImplMembersInjector != null;
    this.addSubscriptionPresenterImplMembersInjector =
        addSubscriptionPresenterImplMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  /**
   * The providers are asked in constructor-argument order (application, activity, then
   * HttpMethods), and each call yields a fresh presenter.
   */
  @Override
  public AddSubscriptionPresenterImpl get() {
    return MembersInjectors.injectMembers(
        addSubscriptionPresenterImplMembersInjector,
        new AddSubscriptionPresenterImpl(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<AddSubscriptionPresenterImpl> create(
      MembersInjector<AddSubscriptionPresenterImpl> addSubscriptionPresenterImplMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new AddSubscriptionPresenterImpl_Factory(
        addSubscriptionPresenterImplMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
