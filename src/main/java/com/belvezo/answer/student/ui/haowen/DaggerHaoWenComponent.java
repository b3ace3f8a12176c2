/*
 * Builds the object graph that gives a HaoWenActivity its presenter. The Builder requires an
 * ActivityModule and an AppComponent. initialize then chains the providers: the application and
 * HTTP client come from the AppComponent, the Activity comes from the module through a cached
 * provider, and all three feed the presenter factory. inject passes that factory to the activity's
 * members injector, so each inject call asks the factory for a presenter.
 */
package com.belvezo.answer.student.ui.haowen;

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

public final class DaggerHaoWenComponent implements HaoWenComponent {
  /**
   * Each get() asks the AppComponent again for the application, and Preconditions turns a null
   * result into a NullPointerException with the message shown.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<HaoWenPresenter> haoWenPresenterProvider;

  private MembersInjector<HaoWenActivity> haoWenActivityMembersInjector;

  private DaggerHaoWenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first Activity the module returns, so every later get() in this
    // component returns that same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter receives only its constructor arguments. This
    // provider is not wrapped in DoubleCheck, so each get() builds a new presenter.
    this.haoWenPresenterProvider =
        HaoWenPresenter_Factory.create(
            MembersInjectors.<HaoWenPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.haoWenActivityMembersInjector =
        HaoWenActivity_MembersInjector.create(haoWenPresenterProvider);
  }

  @Override
  public void inject(HaoWenActivity haoWenActivity) {
    haoWenActivityMembersInjector.injectMembers(haoWenActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public HaoWenComponent build() {
      // Both dependencies are checked here, not in the setters, so a missing one fails at build
      // time and names its class in the message.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHaoWenComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder haoWenMoudle(HaoWenMoudle haoWenMoudle) {
      Preconditions.checkNotNull(haoWenMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
