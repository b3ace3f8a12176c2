/*
 * Wires the campus feedback screen's dependencies: Builder collects an ActivityModule and an
 * AppComponent, build() refuses to continue without either, and initialize turns them into
 * providers. The application, HTTP methods and picture storage are fetched from the AppComponent
 * on every request and null-checked. The activity and presenter providers are wrapped in
 * DoubleCheck, so each is created once per component. inject hands the presenter to
 * XIaoQuFanKuiActivity through its members injector.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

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

public final class DaggerXIaoQuFanKuiComponent implements XIaoQuFanKuiComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<PicStorage> picStorageProvider;

  private Provider<XIaoQuFanKuiPresenter> xIaoQuFanKuiPresenterProvider;

  private MembersInjector<XIaoQuFanKuiActivity> xIaoQuFanKuiActivityMembersInjector;

  private DaggerXIaoQuFanKuiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory captures the appComponent during initialize and asks it again on
    // every get(); a null result throws a NullPointerException carrying the given message.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first result, so every consumer in this component shares one activity
    // instance.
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

    // The presenter is built once per component from the four providers, with a no-op members
    // injector, so no field injection runs on it.
    this.xIaoQuFanKuiPresenterProvider =
        DoubleCheck.provider(
            XIaoQuFanKuiPresenter_Factory.create(
                MembersInjectors.<XIaoQuFanKuiPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                picStorageProvider));

    this.xIaoQuFanKuiActivityMembersInjector =
        XIaoQuFanKuiActivity_MembersInjector.create(xIaoQuFanKuiPresenterProvider);
  }

  @Override
  public void inject(XIaoQuFanKuiActivity XIaoQuFanKuiActivity) {
    xIaoQuFanKuiActivityMembersInjector.injectMembers(XIaoQuFanKuiActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; e.g. setting only appComponent and calling build() throws
     * IllegalStateException naming ActivityModule.
     */
    public XIaoQuFanKuiComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerXIaoQuFanKuiComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects a null module here, at the call, instead of later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder xIaoQuFanKuiMoudle(XIaoQuFanKuiMoudle xIaoQuFanKuiMoudle) {
      // The argument is only null-checked and then dropped, so a null still throws while a real
      // module changes nothing in the graph.
      Preconditions.checkNotNull(xIaoQuFanKuiMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
