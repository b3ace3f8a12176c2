/*
 * Implements BiaoQianComponent. A Builder collects the required ActivityModule and AppComponent,
 * and build creates the component, whose initialize step links the providers in dependency order.
 * The application and HttpMethods are fetched from AppComponent on each request and null-checked.
 * The Activity from ActivityModule and the presenter from BiaoQianPresenter_Factory are each
 * cached once per component by DoubleCheck. inject hands the activity to
 * BiaoQianActivity_MembersInjector, which receives that cached presenter.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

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

public final class DaggerBiaoQianComponent implements BiaoQianComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<BiaoQianPresenter> biaoQianPresenterProvider;
  private MembersInjector<BiaoQianActivity> biaoQianActivityMembersInjector;

  private DaggerBiaoQianComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed into the presenter factory, which captures the
   * references when it is created. Reordering these steps would hand null providers to the
   * factory.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          // Captures the AppComponent once, so later get calls don't read the builder again.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // A null application from AppComponent throws a NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the Activity lookup run at most once per component and reuses the result
    // afterwards.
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
    // The presenter has no injected fields, so a no-op members injector is passed. DoubleCheck
    // keeps the first presenter, so repeated inject calls on this component share it.
    this.biaoQianPresenterProvider =
        DoubleCheck.provider(
            BiaoQianPresenter_Factory.create(
                MembersInjectors.<BiaoQianPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider));
    // The scoped presenter provider is passed in, so every activity injected by this component
    // gets the same presenter.
    this.biaoQianActivityMembersInjector =
        BiaoQianActivity_MembersInjector.create(biaoQianPresenterProvider);
  }

  @Override
  public void inject(BiaoQianActivity biaoQianActivity) {
    biaoQianActivityMembersInjector.injectMembers(biaoQianActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are both mandatory, and a missing one throws
     * IllegalStateException naming its type. BiaoQianMoudle is not checked because the component
     * never stores it.
     */
    public BiaoQianComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBiaoQianComponent(this);
    }

    /**
     * A null module fails immediately with a NullPointerException rather than later, at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder biaoQianMoudle(BiaoQianMoudle biaoQianMoudle) {
      Preconditions.checkNotNull(biaoQianMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException, before build is ever
      // reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
