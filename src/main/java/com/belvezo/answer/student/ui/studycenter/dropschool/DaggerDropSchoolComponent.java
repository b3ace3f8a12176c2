/*
 * Builds the object graph that injects a DropSchoolActivity. The Builder collects an AppComponent
 * and an ActivityModule, and build() rejects either one if it is missing. The private constructor
 * then wires the providers in initialize(). The application and HttpMethods are asked of the
 * AppComponent on each request, while the Activity comes from ActivityModule through a caching
 * DoubleCheck. All three feed DropSchoolPresenter_Factory, and inject() hands the activity to a
 * members injector that sets its presenter from that factory.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDropSchoolComponent implements DropSchoolComponent {
  private MembersInjector<DropSchoolActivity> dropSchoolActivityMembersInjector;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<DropSchoolPresenter> dropSchoolPresenterProvider;

  private DaggerDropSchoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the three dependency providers are created before the presenter factory,
   * which takes them as arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent again rather than caching the result, and throws
    // NullPointerException if the component returns null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck memoizes the Activity from the module, so every presenter built by this
    // component receives the same instance.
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
    // This factory is not wrapped in DoubleCheck, so each injection builds a new presenter; the
    // noOp injector means nothing is injected into it after construction.
    this.dropSchoolPresenterProvider =
        DropSchoolPresenter_Factory.create(
            MembersInjectors.<DropSchoolPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.dropSchoolActivityMembersInjector =
        DropSchoolActivity_MembersInjector.create(dropSchoolPresenterProvider);
  }

  @Override
  public void inject(DropSchoolActivity dropSchoolActivity) {
    dropSchoolActivityMembersInjector.injectMembers(dropSchoolActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; calling build() without appComponent(...) or
     * activityModule(...) throws IllegalStateException naming the missing type.
     */
    public DropSchoolComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDropSchoolComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated this module needn't be explicitly set, you can simply omit this line as you don't need any cleanup here */
    @Deprecated
    public Builder dropSchoolMoudle(DropSchoolMoudle dropSchoolMoudle) {
      // The module is only null-checked and then discarded; the graph takes nothing from it.
      Preconditions.checkNotNull(dropSchoolMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
