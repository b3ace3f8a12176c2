/*
 * Builds the injection graph for MessActivity. The builder collects an AppComponent and an
 * ActivityModule. initialize wires providers for the application, the activity and HttpMethods
 * into the MessPresenter factory, and inject hands that factory to the members injector that sets
 * the activity's presenter. The application and HttpMethods are fetched from AppComponent on every
 * get. The Activity provider is wrapped in DoubleCheck, so one Activity instance is reused for the
 * lifetime of this component.
 */
package com.belvezo.answer.student.ui.mess;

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

public final class DaggerMessComponent implements MessComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<MessPresenter> messPresenterProvider;

  private MembersInjector<MessActivity> messActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private DaggerMessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the three dependency providers must be assigned before
   * MessPresenter_Factory.create captures them, and messPresenterProvider must be set before the
   * members injector is built. Reordering would pass null fields into those factories.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          // The AppComponent is captured once when initialize runs. get() asks it for the
          // application on each call and rejects a null result with a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // A no-op members injector is used because MessPresenter receives everything through its
    // @Inject constructor.
    this.messPresenterProvider =
        MessPresenter_Factory.create(
            MembersInjectors.<MessPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.messActivityMembersInjector =
        MessActivity_MembersInjector.create(messPresenterProvider);
  }

  @Override
  public void inject(MessActivity messActivity) {
    messActivityMembersInjector.injectMembers(messActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, so a missing one fails here with an IllegalStateException
     * naming its class, rather than later during injection.
     */
    public MessComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected when the module is set, so build() only has to detect a module that was
      // never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder messMoudle(MessMoudle messMoudle) {
      Preconditions.checkNotNull(messMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
