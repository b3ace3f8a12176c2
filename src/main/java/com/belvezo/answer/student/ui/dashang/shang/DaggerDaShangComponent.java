/*
 * Dagger component that injects a presenter into DaShangActivity. The Builder must receive both an
 * ActivityModule and an AppComponent before build() succeeds. initialize then wires the providers.
 * The application, HTTP client and picture storage are fetched from AppComponent on each request
 * and rejected if null. The Activity comes from ActivityModule through DoubleCheck, so the
 * component keeps a single Activity instance. These providers feed DaShangPresenter_Factory, whose
 * provider is passed to the activity's members injector, which inject() then applies.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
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

public final class DaggerDaShangComponent implements DaShangComponent {
  private MembersInjector<DaShangActivity> daShangActivityMembersInjector;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<PicStorage> picStorageProvider;

  private Provider<DaShangPresenter> daShangPresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already checked both required parts.
   */
  private DaggerDaShangComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider must be assigned before DaShangPresenter_Factory.create and
   * DaShangActivity_MembersInjector.create capture it.
   */
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          // The AppComponent is captured once here, so later changes to the builder do not affect
          // this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // If AppComponent.app() returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing null into the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first Activity from the module, so every presenter this component
    // builds shares it.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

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

    this.picStorageProvider =
        new Factory<PicStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PicStorage get() {
            return Preconditions.checkNotNull(
                appComponent.picStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter provider has no caching wrapper, so each injection gets a fresh presenter; the
    // no-op injector means only constructor injection happens.
    this.daShangPresenterProvider =
        DaShangPresenter_Factory.create(
            MembersInjectors.<DaShangPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            picStorageProvider);

    this.daShangActivityMembersInjector =
        DaShangActivity_MembersInjector.create(daShangPresenterProvider);
  }

  @Override
  public void inject(DaShangActivity daShangActivity) {
    // Sets the activity's injected presenter from daShangPresenterProvider.
    daShangActivityMembersInjector.injectMembers(daShangActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and the exception names the missing class instead of failing later
     * inside a provider.
     */
    public DaShangComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDaShangComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected right away, so build() only has to check for a module that was
      // never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no-op.
     */
    @Deprecated
    public Builder daShangMoudle(DaShangMoudle daShangMoudle) {
      Preconditions.checkNotNull(daShangMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
