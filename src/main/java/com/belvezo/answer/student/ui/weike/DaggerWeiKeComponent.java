/*
 * Builds the Dagger object graph that gives a WeiKeActivity its presenter. The builder must
 * receive an ActivityModule and an AppComponent. initialize wires the providers: the application
 * and the HTTP helper are fetched from the app component on each request, the activity comes from
 * the module as one cached instance per component, and the presenter factory combines all three.
 * inject hands this graph to the activity's members injector.
 */
package com.belvezo.answer.student.ui.weike;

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

public final class DaggerWeiKeComponent implements WeiKeComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<WeiKePresenter> weiKePresenterProvider;

  private MembersInjector<WeiKeActivity> weiKeActivityMembersInjector;

  /**
   * Constructed only through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerWeiKeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get call asks the app component again; a null result fails at once with an exception
    // instead of reaching the presenter.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first activity the module returns, so every presenter built by this
    // component shares that one instance.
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

    // No members of the presenter itself are injected, and the factory is not wrapped in
    // DoubleCheck, so no caching is added at this level.
    this.weiKePresenterProvider =
        WeiKePresenter_Factory.create(
            MembersInjectors.<WeiKePresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.weiKeActivityMembersInjector =
        WeiKeActivity_MembersInjector.create(weiKePresenterProvider);
  }

  @Override
  public void inject(WeiKeActivity weiKeActivity) {
    weiKeActivityMembersInjector.injectMembers(weiKeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public WeiKeComponent build() {
      // Both checks run at build time, so a missing dependency is reported here rather than when
      // the activity is injected.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWeiKeComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder weiKeMoudle(WeiKeMoudle weiKeMoudle) {
      Preconditions.checkNotNull(weiKeMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
