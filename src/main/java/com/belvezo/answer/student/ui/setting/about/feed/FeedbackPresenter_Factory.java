/*
 * Builds FeedbackPresenter instances for Dagger. Each get() pulls a fresh value from every
 * provider, passes them to the @Inject constructor in its parameter order, then runs the members
 * injector on the new object before returning it. The static create method is how a component
 * obtains the factory, handing over the same five arguments the constructor stores.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<DbMethods> dbMethodsProvider;
  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, 
      Provider<StudentApplication> appProvider, 
      Provider<Activity> mContextProvider, 
      Provider<HttpMethods> httpMethodsProvider, 
      Provider<DbMethods> dbMethodsProvider) {
    // These assert statements run only when the JVM enables assertions. Without that, a null
    // provider is stored here and fails only when get() calls it.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Nothing is cached here, so two calls to get() build two presenters, each from whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(
            appProvider.get(), mContextProvider.get(), httpMethodsProvider.get(), dbMethodsProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, 
      Provider<StudentApplication> appProvider, 
      Provider<Activity> mContextProvider, 
      Provider<HttpMethods> httpMethodsProvider, 
      Provider<DbMethods> dbMethodsProvider) {  
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, appProvider, mContextProvider, httpMethodsProvider, dbMethodsProvider);
  }
}
