/*
 * Creates a new presenter on each get. It pulls the application, Activity and PicStorage from
 * their providers, calls the constructor, then runs the members injector on the result. It does no
 * caching itself; the component wraps it in DoubleCheck to get one presenter per component. The
 * non-null checks are asserts, so they only run when assertions are enabled.
 */
package com.belvezo.answer.student.ui.showpic;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageViewShowPresenterImpl_Factory
    implements Factory<ImageViewShowPresenterImpl> {
  private final MembersInjector<ImageViewShowPresenterImpl>
      imageViewShowPresenterImplMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> aContextProvider;

  private final Provider<PicStorage> picStorageProvider;

  public ImageViewShowPresenterImpl_Factory(
      MembersInjector<ImageViewShowPresenterImpl> imageViewShowPresenterImplMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> aContextProvider,
      Provider<PicStorage> picStorageProvider) {
    assert imageViewShowPresenterImplMembersInjector != null;
    this.imageViewShowPresenterImplMembersInjector = imageViewShowPresenterImplMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert aContextProvider != null;
    this.aContextProvider = aContextProvider;
    assert picStorageProvider != null;
    this.picStorageProvider = picStorageProvider;
  }

  /**
   * The providers are read in constructor order on every call. With the component's providers, the
   * app and PicStorage are fetched from the AppComponent anew each time, while the Activity is the
   * memoized one.
   */
  @Override
  public ImageViewShowPresenterImpl get() {
    return MembersInjectors.injectMembers(
        imageViewShowPresenterImplMembersInjector,
        new ImageViewShowPresenterImpl(
            appProvider.get(), aContextProvider.get(), picStorageProvider.get()));
  }

  /**
   * Static entry the component uses; it behaves the same as calling the constructor.
   */
  public static Factory<ImageViewShowPresenterImpl> create(
      MembersInjector<ImageViewShowPresenterImpl> imageViewShowPresenterImplMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> aContextProvider,
      Provider<PicStorage> picStorageProvider) {
    return new ImageViewShowPresenterImpl_Factory(
        imageViewShowPresenterImplMembersInjector, appProvider, aContextProvider, picStorageProvider);
  }
}
