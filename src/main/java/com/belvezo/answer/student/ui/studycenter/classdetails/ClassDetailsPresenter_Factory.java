/*
 * Builds ClassDetailsPresenter instances for dependency injection. The constructor only stores
 * five providers, so no dependency is resolved until get() runs. Each get() pulls an application,
 * an activity, an HTTP helper and a preferences helper from those providers and passes them to the
 * presenter's constructor. It then hands the new presenter to the members injector before
 * returning it. The static create() is the entry point that DaggerClassDetailsComponent calls when
 * it wires its providers.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() call constructs a new presenter with no caching here; DaggerClassDetailsComponent
 * adds single-instance behaviour by wrapping the result of create() in DoubleCheck.
 */
public final class ClassDetailsPresenter_Factory implements Factory<ClassDetailsPresenter> {
  private final MembersInjector<ClassDetailsPresenter> classDetailsPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilsProvider;

  public ClassDetailsPresenter_Factory(
      MembersInjector<ClassDetailsPresenter> classDetailsPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilsProvider) {
    // Java runs these asserts only when assertions are enabled. Otherwise a null provider is
    // stored without complaint and fails with a NullPointerException at the first get().
    assert classDetailsPresenterMembersInjector != null;
    this.classDetailsPresenterMembersInjector = classDetailsPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert sharepreferenceUtilsProvider != null;
    this.sharepreferenceUtilsProvider = sharepreferenceUtilsProvider;
  }

  @Override
  public ClassDetailsPresenter get() {
    // The presenter is constructed first and then passed through the members injector, which
    // returns that same instance. With the noOp injector that DaggerClassDetailsComponent
    // supplies, no fields are set after construction.
    return MembersInjectors.injectMembers(
        classDetailsPresenterMembersInjector,
        new ClassDetailsPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            sharepreferenceUtilsProvider.get()));
  }

  /**
   * Passes its arguments straight to the constructor, so the same non-null rule applies to all
   * five providers.
   */
  public static Factory<ClassDetailsPresenter> create(
      MembersInjector<ClassDetailsPresenter> classDetailsPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilsProvider) {
    return new ClassDetailsPresenter_Factory(
        classDetailsPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        sharepreferenceUtilsProvider);
  }
}
