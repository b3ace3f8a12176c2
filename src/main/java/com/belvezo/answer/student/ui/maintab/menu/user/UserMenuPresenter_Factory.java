/*
 * Builds UserMenuPresenter instances for the dependency graph. Each get call pulls the four
 * constructor arguments from their providers and constructs a new presenter. It then runs the
 * members injector on that presenter so injected fields are filled as well. The factory keeps no
 * instance of its own, so any reuse within the fragment scope depends on how the component wraps
 * it.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMenuPresenter_Factory implements Factory<UserMenuPresenter> {
  private final MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  public UserMenuPresenter_Factory(
      MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector, 
      Provider<StudentApplication> appProvider, 
      Provider<Activity> activityContextProvider, 
      Provider<HttpMethods> httpMethodsProvider, 
      Provider<DbMethods> dbMethodsProvider) {  
    // These null checks run only with assertions enabled; otherwise a null provider fails on the
    // first call to get.
    assert userMenuPresenterMembersInjector != null;
    this.userMenuPresenterMembersInjector = userMenuPresenterMembersInjector;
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
  public UserMenuPresenter get() {  
    // Constructor injection runs first and member injection second, so injected fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        userMenuPresenterMembersInjector, 
        new UserMenuPresenter(
            appProvider.get(), 
            activityContextProvider.get(), 
            httpMethodsProvider.get(), 
            dbMethodsProvider.get()));
  }

  /**
   * A static entry point with the same effect as the constructor, returning the general Factory
   * type.
   */
  public static Factory<UserMenuPresenter> create(
      MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector, 
      Provider<StudentApplication> appProvider, 
      Provider<Activity> activityContextProvider, 
      Provider<HttpMethods> httpMethodsProvider, 
      Provider<DbMethods> dbMethodsProvider) {  
    return new UserMenuPresenter_Factory(
        userMenuPresenterMembersInjector, 
        appProvider, 
        activityContextProvider, 
        httpMethodsProvider, 
        dbMethodsProvider);
  }
}
