/*
 * Builds the object graph for the picture viewer screen. Builder collects an ActivityModule and an
 * AppComponent, and build rejects either one if it is missing. initialize then wires providers
 * from those two into a presenter provider, and that provider into the activity members injector.
 * The application and PicStorage are read from the AppComponent on each get, and the Activity
 * comes from ActivityModule. The Activity and presenter providers are wrapped in DoubleCheck, so
 * one component instance hands out a single Activity and a single presenter. inject can only be
 * called on a built component.
 */
package com.belvezo.answer.student.ui.showpic;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImageViewShowComponent implements ImageViewShowComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<PicStorage> picStorageProvider;

  private Provider<ImageViewShowPresenterImpl> imageViewShowPresenterImplProvider;

  private MembersInjector<ImageViewShowActivity> imageViewShowActivityMembersInjector;

  private DaggerImageViewShowComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before it is passed to the next. So the app,
   * Activity and PicStorage providers are assigned first, then the presenter provider, then the
   * activity injector.
   */
  private void initialize(final Builder builder) {
    // Reads the application from the AppComponent on every get rather than caching it, and throws
    // if the component returns null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes, so every request within this component gets the same Activity
    // instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Like the app provider, this asks the AppComponent again on each get and rejects a null
    // PicStorage.
    this.picStorageProvider =
        new Factory<PicStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PicStorage get() {
            return Preconditions.checkNotNull(
                appComponent.picStorage(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is memoized as well. The no-op members injector means only the constructor
    // arguments are set on it.
    this.imageViewShowPresenterImplProvider =
        DoubleCheck.provider(
            ImageViewShowPresenterImpl_Factory.create(
                MembersInjectors.<ImageViewShowPresenterImpl>noOp(),
                appProvider,
                provideActivityProvider,
                picStorageProvider));

    this.imageViewShowActivityMembersInjector =
        ImageViewShowActivity_MembersInjector.create(imageViewShowPresenterImplProvider);
  }

  @Override
  public void inject(ImageViewShowActivity imageViewShowActivity) {
    imageViewShowActivityMembersInjector.injectMembers(imageViewShowActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. Without the AppComponent, the app and PicStorage factories
     * would capture a null component and fail only on their first get, so build fails early with
     * an IllegalStateException naming the missing type.
     */
    public ImageViewShowComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImageViewShowComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module need not be explicitly set. An instance will be created for you if not
     *     set.
     */
    @Deprecated
    public Builder imageViewShowMoudle(ImageViewShowMoudle imageViewShowMoudle) {
      Preconditions.checkNotNull(imageViewShowMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
