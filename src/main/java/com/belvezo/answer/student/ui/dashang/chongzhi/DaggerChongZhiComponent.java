/*
 * Wires the recharge screen's dependencies. The Builder collects an ActivityModule and an
 * AppComponent, build checks that both are set, and initialize turns them into a chain of
 * providers that ends in the injector for ChongZhiActivity. The application and HttpMethods are
 * read from the AppComponent on each request, and the activity is taken from the module and reused
 * for the component's life. inject is the single entry point and fills the activity's fields from
 * that chain.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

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

public final class DaggerChongZhiComponent implements ChongZhiComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<ChongZhiPresenter> chongZhiPresenterProvider;
  private MembersInjector<ChongZhiActivity> chongZhiActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or component.
   */
  private DaggerChongZhiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before a later one takes it as an argument. The
   * presenter provider needs the three before it, and the activity injector needs the presenter
   * provider.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          // The component reference is read from the builder when initialize runs; later builder
          // changes do not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // A null from app() fails here with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the module's activity be obtained once and then reused.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.chongZhiPresenterProvider =
        ChongZhiPresenter_Factory.create(
            MembersInjectors.<ChongZhiPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.chongZhiActivityMembersInjector =
        ChongZhiActivity_MembersInjector.create(chongZhiPresenterProvider);
  }

  @Override
  public void inject(ChongZhiActivity activity) {
    chongZhiActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChongZhiComponent build() {
      // A missing module or component fails here with IllegalStateException naming the class, not
      // later during injection.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChongZhiComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected immediately rather than at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder chongZhiMoudle(ChongZhiMoudle chongZhiMoudle) {
      Preconditions.checkNotNull(chongZhiMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
