/*
 * Builds the object graph that gives a TimeOutActivity its TimeOutPresenter. The Builder collects
 * an AppComponent and an ActivityModule. initialize chains providers: the application and
 * HttpMethods come from the AppComponent, and the Activity comes from the module through a caching
 * wrapper. The presenter factory pulls all three whenever it is asked. inject passes the activity
 * to a members injector that fills its presenter from that factory.
 */
package com.belvezo.answer.student.ui.topic.timeout;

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

public final class DaggerTimeOutComponent implements TimeOutComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<TimeOutPresenter> timeOutPresenterProvider;
  private MembersInjector<TimeOutActivity> timeOutActivityMembersInjector;

  private DaggerTimeOutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the parent component for the application on every get. A null result fails at once with
    // a NullPointerException instead of reaching the presenter constructor.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the module's provider compute the Activity once and hand the same instance
    // to every later presenter creation in this component.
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
    // The presenter factory has no DoubleCheck wrapper, so each get builds a new TimeOutPresenter.
    // The no-op members injector sets nothing beyond what the constructor does.
    this.timeOutPresenterProvider =
        TimeOutPresenter_Factory.create(
            MembersInjectors.<TimeOutPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.timeOutActivityMembersInjector =
        TimeOutActivity_MembersInjector.create(timeOutPresenterProvider);
  }

  @Override
  public void inject(TimeOutActivity timeOutActivity) {
    timeOutActivityMembersInjector.injectMembers(timeOutActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize can read the builder fields without null
     * checks. Leaving either setter uncalled gives an IllegalStateException that names the missing
     * type.
     */
    public TimeOutComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeOutComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module doesn't need to be set because it has no dependencies. */
    @Deprecated
    public Builder timeOutMoudle(TimeOutMoudle timeOutMoudle) {
      // The module is null-checked but not stored, so passing one has no effect on what gets
      // injected.
      Preconditions.checkNotNull(timeOutMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
