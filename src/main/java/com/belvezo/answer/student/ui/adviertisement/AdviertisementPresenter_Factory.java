/*
 * Creates a new AdviertisementPresenter on every get(). It pulls the application, the Activity and
 * the SharepreferenceUtil from their providers, passes them to the constructor, and then runs the
 * members injector over the result. Any caching is added by the caller; the component does this
 * with DoubleCheck.
 */
package com.belvezo.answer.student.ui.adviertisement;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdviertisementPresenter_Factory implements Factory<AdviertisementPresenter> {
  private final MembersInjector<AdviertisementPresenter> adviertisementPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;

  public AdviertisementPresenter_Factory(
      MembersInjector<AdviertisementPresenter> adviertisementPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    // These checks run only when Java assertions are enabled.
    assert adviertisementPresenterMembersInjector != null;
    this.adviertisementPresenterMembersInjector = adviertisementPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
  }

  @Override
  public AdviertisementPresenter get() {
    // Providers are read in constructor-argument order. The members injector runs after
    // construction, and the component passes a no-op one.
    return MembersInjectors.injectMembers(
        adviertisementPresenterMembersInjector,
        new AdviertisementPresenter(
            appProvider.get(), activityContextProvider.get(), sharepreferenceUtilProvider.get()));
  }

  /**
   * Same as the constructor. The component uses this method to build its presenter provider.
   */
  public static Factory<AdviertisementPresenter> create(
      MembersInjector<AdviertisementPresenter> adviertisementPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider) {
    return new AdviertisementPresenter_Factory(
        adviertisementPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        sharepreferenceUtilProvider);
  }
}
