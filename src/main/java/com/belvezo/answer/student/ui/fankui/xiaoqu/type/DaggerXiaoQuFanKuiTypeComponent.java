/*
 * Assembles the object graph for the feedback-type screen. The Builder collects an ActivityModule
 * and an AppComponent, build() rejects either one if it is missing, and the constructor wires the
 * providers in initialize(). inject() hands the activity to a members injector, which gets a fresh
 * presenter from the presenter factory. That factory pulls the application and HttpMethods from
 * the AppComponent and the Activity from ActivityModule. The activity provider is cached per
 * component, while the other providers return whatever their source gives on each call.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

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

@SuppressWarnings("unchecked")
public final class DaggerXiaoQuFanKuiTypeComponent implements XiaoQuFanKuiTypeComponent {
  /**
   * Wrapped in DoubleCheck, so the Activity from ActivityModule is produced once per component and
   * reused by every presenter this component builds.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<XiaoQuFanKuiTypePresenter> xiaoQuFanKuiTypePresenterProvider;

  private Provider<StudentApplication> appProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private MembersInjector<XiaoQuFanKuiTypeActivity> xiaoQuFanKuiTypeActivityMembersInjector;

  private DaggerXiaoQuFanKuiTypeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Delegates to AppComponent.app() on every get(); a null from the parent component fails here
    // with a NullPointerException instead of reaching the presenter constructor.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Same pattern as appProvider, reading httpMethods() from the parent component on every
    // request and rejecting null.
    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory is unscoped, so each get() builds a new presenter; the no-op members
    // injector means the presenter receives only its constructor arguments.
    this.xiaoQuFanKuiTypePresenterProvider =
        XiaoQuFanKuiTypePresenter_Factory.create(
            MembersInjectors.<XiaoQuFanKuiTypePresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    // Must come after the presenter provider is assigned, because create() captures that
    // reference; moving it earlier would capture null.
    this.xiaoQuFanKuiTypeActivityMembersInjector =
        XiaoQuFanKuiTypeActivity_MembersInjector.create(
            xiaoQuFanKuiTypePresenterProvider);
  }

  @Override
  public void inject(XiaoQuFanKuiTypeActivity xiaoQuFanKuiTypeActivity) {
    xiaoQuFanKuiTypeActivityMembersInjector.injectMembers(xiaoQuFanKuiTypeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both required inputs are checked here rather than in the setters, so forgetting either call
     * surfaces at build time as an IllegalStateException naming the missing type.
     */
    public XiaoQuFanKuiTypeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerXiaoQuFanKuiTypeComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder xiaoQuFanKuiTypeMoudle(XiaoQuFanKuiTypeMoudle xiaoQuFanKuiTypeMoudle) {
      Preconditions.checkNotNull(xiaoQuFanKuiTypeMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
