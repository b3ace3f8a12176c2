/*
 * Builds the object graph that gives a LivePlayActivity its presenter. The Builder collects an
 * ActivityModule and an AppComponent, and build() passes itself to the private constructor, which
 * wires every provider in initialize(). Each provider there is created before the one that
 * consumes it: the application and HttpMethods come from AppComponent, the Activity comes from
 * ActivityModule, all three feed the presenter factory, and that factory feeds the members
 * injector that inject() delegates to.
 */
package com.belvezo.answer.student.ui.liveplay;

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

public final class DaggerLivePlayComponent implements LivePlayComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<LivePlayPresenter> livePlayPresenterProvider;

  private MembersInjector<LivePlayActivity> livePlayActivityMembersInjector;

  private DaggerLivePlayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No caching here: each get() calls appComponent.app() again. A null result makes checkNotNull
    // throw a NullPointerException carrying the given message.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the module's factory, so every request within one component instance
    // receives the same Activity object.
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

    // The no-op members injector means the presenter receives everything through its constructor.
    // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter.
    this.livePlayPresenterProvider =
        LivePlayPresenter_Factory.create(
            MembersInjectors.<LivePlayPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.livePlayActivityMembersInjector =
        LivePlayActivity_MembersInjector.create(livePlayPresenterProvider);
  }

  @Override
  public void inject(LivePlayActivity livePlayActivity) {
    // Each call resolves the presenter provider anew, so injecting two activities, or the same one
    // twice, yields separate presenters.
    livePlayActivityMembersInjector.injectMembers(livePlayActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the two required inputs are checked; livePlayMoudle need not be set.
     */
    public LivePlayComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLivePlayComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // The setters reject null immediately through checkNotNull, so build() only catches a setter
      // that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder livePlayMoudle(LivePlayMoudle livePlayMoudle) {
      // The argument is checked for null but not stored.
      Preconditions.checkNotNull(livePlayMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
