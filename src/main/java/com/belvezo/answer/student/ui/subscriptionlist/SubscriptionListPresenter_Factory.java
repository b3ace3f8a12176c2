/*
 * Builds SubscriptionListPresenter for Dagger: get constructs a fresh presenter from the current
 * values of the four providers, then runs the members injector on it. The factory holds no
 * instance, so each get call yields a new presenter unless the component wraps the factory to
 * reuse one. create is a static shorthand for the constructor.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriptionListPresenter_Factory implements Factory<SubscriptionListPresenter> {
  private final MembersInjector<SubscriptionListPresenter> subscriptionListPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public SubscriptionListPresenter_Factory(
      MembersInjector<SubscriptionListPresenter> subscriptionListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // assert statements run only when assertions are enabled; otherwise a null provider passes
    // here and fails later in get.
    assert subscriptionListPresenterMembersInjector != null;
    this.subscriptionListPresenterMembersInjector = subscriptionListPresenterMembersInjector;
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
  public SubscriptionListPresenter get() {
    // Constructor injection happens first and members injection second, so injected fields and
    // methods see an already-built presenter; the providers are read in parameter order.
    return MembersInjectors.injectMembers(
        subscriptionListPresenterMembersInjector,
        new SubscriptionListPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get()));
  }

  public static Factory<SubscriptionListPresenter> create(
      MembersInjector<SubscriptionListPresenter> subscriptionListPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new SubscriptionListPresenter_Factory(
        subscriptionListPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider);
  }
}
