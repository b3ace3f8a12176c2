/*
 * Builds a CollectionPresenter on demand. get takes one instance from each of the four providers,
 * passes them to the constructor, then runs the members injector over the new object. Nothing is
 * cached, so every call to get yields a fresh presenter. The static create method is how
 * DaggerCollectionComponent obtains this factory.
 */
package com.belvezo.answer.student.ui.collecttion;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public CollectionPresenter_Factory(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored, and
    // get throws NullPointerException when it calls it.
    assert collectionPresenterMembersInjector != null;
    this.collectionPresenterMembersInjector = collectionPresenterMembersInjector;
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
  public CollectionPresenter get() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // set on a fully built presenter; DaggerCollectionComponent passes a no-op injector here.
    return MembersInjectors.injectMembers(
        collectionPresenterMembersInjector,
        new CollectionPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            dbMethodsProvider.get()));
  }

  public static Factory<CollectionPresenter> create(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new CollectionPresenter_Factory(
        collectionPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        dbMethodsProvider);
  }
}
