/*
 * Builds the objects that DianTaiActivity needs and hands it a presenter. The builder collects an
 * AppComponent and an ActivityModule. initialize then wires providers from them once, and inject
 * passes the activity to a members injector. That injector pulls a presenter from a factory fed by
 * the application, activity and HttpMethods providers. build refuses to create the component until
 * both dependencies are set.
 */
package com.belvezo.answer.student.ui.diantai;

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

public final class DaggerDianTaiComponent implements DianTaiComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<DianTaiPersenter> dianTaiPersenterProvider;
  private MembersInjector<DianTaiActivity> dianTaiActivityMembersInjector;

  private DaggerDianTaiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The application, activity and HttpMethods providers
   * must exist before the presenter factory that takes them, and that factory must exist before
   * the members injector.
   */
  private void initialize(final Builder builder) {
    // Asks the parent AppComponent for the application on every get call, and throws
    // NullPointerException if it returns null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first activity the module factory returns, so every presenter built
    // by this component shares one Activity instance.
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

    // This component adds no caching to the presenter factory, and the noOp members injector
    // injects no fields into the presenter.
    this.dianTaiPersenterProvider =
        DianTaiPersenter_Factory.create(
            MembersInjectors.<DianTaiPersenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.dianTaiActivityMembersInjector =
        DianTaiActivity_MembersInjector.create(dianTaiPersenterProvider);
  }

  @Override
  public void inject(DianTaiActivity dianTaiActivity) {
    dianTaiActivityMembersInjector.injectMembers(dianTaiActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The ActivityModule is checked first, and a missing one
     * throws IllegalStateException naming its class.
     */
    public DianTaiComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDianTaiComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder dianTaiMoudle(DianTaiMoudle dianTaiMoudle) {
      Preconditions.checkNotNull(dianTaiMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
