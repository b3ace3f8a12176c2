/*
 * Wires the dependencies of ClassDetailsActivity. Builder collects an ActivityModule and an
 * AppComponent, and build() refuses to continue unless both are set. The constructor's
 * initialize() then turns them into providers. The application, HTTP helper and preferences helper
 * come from the AppComponent through anonymous factories that reject null. The activity and the
 * presenter are wrapped in DoubleCheck, so each component instance hands out one of each. inject()
 * passes the presenter provider to ClassDetailsActivity_MembersInjector, which fills the activity.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassDetailsComponent implements ClassDetailsComponent {
  private MembersInjector<ClassDetailsActivity> classDetailsActivityMembersInjector;

  private Provider<ClassDetailsPresenter> classDetailsPresenterProvider;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  /**
   * This constructor is private, so the only path to it is Builder.build(), after both required
   * dependencies have been checked.
   */
  private DaggerClassDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. The four providers read at the presenter step below must already be
   * set, or the presenter factory would store null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          // Each anonymous factory copies the builder's AppComponent once, here. It then calls the
          // component method again on every get(), so values are not cached at this level.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // If the AppComponent returns null, this throws a NullPointerException carrying the
            // given message, instead of passing null into the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first activity the module factory returns and reuses it for the life
    // of this component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Because of DoubleCheck, every inject() on this component receives the same presenter, built
    // on first use from the providers above.
    this.classDetailsPresenterProvider =
        DoubleCheck.provider(
            ClassDetailsPresenter_Factory.create(
                MembersInjectors.<ClassDetailsPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                sharedPreferencesUtilProvider));

    this.classDetailsActivityMembersInjector =
        ClassDetailsActivity_MembersInjector.create(classDetailsPresenterProvider);
  }

  /**
   * Calling this for two activities on one component gives both of them the same presenter
   * instance.
   */
  @Override
  public void inject(ClassDetailsActivity classDetailsActivity) {
    classDetailsActivityMembersInjector.injectMembers(classDetailsActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or app component fails here with an IllegalStateException naming the
     * missing class, rather than later during injection.
     */
    public ClassDetailsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassDetailsComponent(this);
    }

    /**
     * A null argument throws at once, so build() only ever sees a missing value, never an explicit
     * null.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder classDetailsMoudle(ClassDetailsMoudle classDetailsMoudle) {
      // The module is null-checked and then discarded, because no binding in this component reads
      // from it.
      Preconditions.checkNotNull(classDetailsMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
