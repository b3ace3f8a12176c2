/*
 * Builds the object graph that gives XiaoFeiActivity its presenter. The Builder collects an
 * AppComponent and an ActivityModule, initialize turns them into a chain of providers, and inject
 * hands the presenter provider to the activity's members injector. The application and HttpMethods
 * values are read again from the AppComponent on each request. The Activity is cached once per
 * component, and a new presenter is made for each injection.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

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

public final class DaggerXiaoFeiComponent implements XiaoFeiComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<XiaoFeiPresenter> xiaoFeiPresenterProvider;
  private MembersInjector<XiaoFeiActivity> xiaoFeiActivityMembersInjector;

  private DaggerXiaoFeiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built before the one that takes it as an argument. The
   * presenter factory therefore gets non-null app, activity and HTTP providers, and the activity
   * injector gets the presenter factory.
   */
  private void initialize(final Builder builder) {
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        // A null from the parent component fails here with a NullPointerException instead of
        // reaching the presenter constructor.
        return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck memoizes the module's Activity, so every presenter built by this component
    // receives the same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.httpMethodsProvider = new Factory<HttpMethods>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HttpMethods get() {
        return Preconditions.checkNotNull(
            appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector means the presenter gets only its constructor arguments and no
    // field injection.
    this.xiaoFeiPresenterProvider =
        XiaoFeiPresenter_Factory.create(
            MembersInjectors.<XiaoFeiPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.xiaoFeiActivityMembersInjector =
        XiaoFeiActivity_MembersInjector.create(xiaoFeiPresenterProvider);
  }

  @Override
  public void inject(XiaoFeiActivity xiaoFeiActivity) {
    xiaoFeiActivityMembersInjector.injectMembers(xiaoFeiActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and calling build without either one throws
     * IllegalStateException naming the missing type.
     */
    public XiaoFeiComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerXiaoFeiComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder xiaoFeiMoudle(XiaoFeiMoudle xiaoFeiMoudle) {
      Preconditions.checkNotNull(xiaoFeiMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
