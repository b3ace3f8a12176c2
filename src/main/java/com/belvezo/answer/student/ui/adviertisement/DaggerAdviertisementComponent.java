/*
 * Builds the object graph for AdviertisementActivity. The Builder requires an ActivityModule and
 * an AppComponent. initialize() wires providers for the application, the Activity and the
 * SharepreferenceUtil, and feeds them into the presenter factory. The Activity and the presenter
 * are each cached once per component, while the parent's objects are fetched on each request.
 * inject() hands the cached presenter to the activity's members injector.
 */
package com.belvezo.answer.student.ui.adviertisement;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAdviertisementComponent implements AdviertisementComponent {
  private MembersInjector<AdviertisementActivity> adviertisementActivityMembersInjector;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<AdviertisementPresenter> adviertisementPresenterProvider;

  private DaggerAdviertisementComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the application from the parent component on every call and rejects a null result.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes every request from this component return the same Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Delegates to the parent's sharedPreferencesUtil() on every call and rejects a null result.
    this.sharedPreferencesUtilProvider =
        new Factory<SharepreferenceUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharepreferenceUtil get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferencesUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the presenter, so every injection through this component receives the
    // same instance, in line with @ActivityScope on the presenter.
    this.adviertisementPresenterProvider =
        DoubleCheck.provider(
            AdviertisementPresenter_Factory.create(
                MembersInjectors.<AdviertisementPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                sharedPreferencesUtilProvider));

    // Assigned last, because it needs the cached presenter provider.
    this.adviertisementActivityMembersInjector =
        AdviertisementActivity_MembersInjector.create(adviertisementPresenterProvider);
  }

  @Override
  public void inject(AdviertisementActivity adviertisementActivity) {
    // Each call injects the same cached presenter, so a new activity needs a newly built
    // component.
    adviertisementActivityMembersInjector.injectMembers(adviertisementActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. If either is missing, an IllegalStateException is thrown
     * naming its type.
     */
    public AdviertisementComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdviertisementComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder adviertisementMoudle(AdviertisementMoudle adviertisementMoudle) {
      // The module is only null-checked and never kept, so passing it changes nothing.
      Preconditions.checkNotNull(adviertisementMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
