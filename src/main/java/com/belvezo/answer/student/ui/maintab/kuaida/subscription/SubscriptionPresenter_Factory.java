/*
 * Builds SubscriptionPresenter instances for injection. get takes the four constructor arguments
 * from their providers and constructs a new presenter. It then runs the members injector over that
 * presenter before returning it. create is a static shortcut to the constructor.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  /**
   * Applied after construction, so any member injection it performs happens once the constructor
   * has already run.
   */
  private final MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public SubscriptionPresenter_Factory(
      MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // Each assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException later in get.
    assert subscriptionPresenterMembersInjector != null;
    this.subscriptionPresenterMembersInjector = subscriptionPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Every call constructs a new presenter; this class keeps no instance.
    return MembersInjectors.injectMembers(
        subscriptionPresenterMembersInjector,
        new SubscriptionPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Same as the constructor, exposed as a Factory.
   */
  public static Factory<SubscriptionPresenter> create(
      MembersInjector<SubscriptionPresenter> subscriptionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new SubscriptionPresenter_Factory(
        subscriptionPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider);
  }
}
