/*
 * Creates InvitenFriendPresenter instances for the component. Each get pulls the application,
 * activity and HttpMethods from their providers, calls the constructor, then runs the members
 * injector over the new object. The constructor stores all four dependencies, and its asserts
 * reject nulls only when Java assertions are enabled.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitenFriendPresenter_Factory implements Factory<InvitenFriendPresenter> {
  private final MembersInjector<InvitenFriendPresenter> invitenFriendPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public InvitenFriendPresenter_Factory(
      MembersInjector<InvitenFriendPresenter> invitenFriendPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    assert invitenFriendPresenterMembersInjector != null;
    this.invitenFriendPresenterMembersInjector = invitenFriendPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public InvitenFriendPresenter get() {
    // Every call returns a new presenter; any sharing comes from the providers passed in. In
    // DaggerInvitenFriendComponent, the DoubleCheck-wrapped activity provider returns the same
    // Activity each time, and the application and HttpMethods come from AppComponent.
    // injectMembers returns the same instance after injecting, which the component's no-op
    // injector leaves unchanged.
    return MembersInjectors.injectMembers(
        invitenFriendPresenterMembersInjector,
        new InvitenFriendPresenter(
            appProvider.get(), activityContextProvider.get(), httpMethodsProvider.get()));
  }

  public static Factory<InvitenFriendPresenter> create(
      MembersInjector<InvitenFriendPresenter> invitenFriendPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new InvitenFriendPresenter_Factory(
        invitenFriendPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider);
  }
}
