/*
 * Dagger component that injects WelcomeActivity with a WelcomePresenter built from AppComponent's
 * app, httpMethods and sharedPreferencesUtil plus the activity from ActivityModule. Callers use
 * builder(), set appComponent and activityModule, then build(), whose constructor runs initialize
 * once to wire every provider. The activity and presenter providers are wrapped in DoubleCheck, so
 * each component hands out one instance of each. The AppComponent-backed providers call into
 * AppComponent on every get.
 */
package com.belvezo.answer.student.ui.welcome;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory receives the provider fields as values, so each must be
   * assigned above that point or it is captured as null.
   */
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // Throws NullPointerException with this message if AppComponent returns null, rather
            // than passing null on to the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // DoubleCheck makes the module's activity be created at most once for this component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.sharedPreferencesUtilProvider =
        new Factory<SharepreferenceUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharepreferenceUtil get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferencesUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means nothing is injected into the presenter after construction;
    // DoubleCheck keeps one presenter per component, so repeated inject calls share it.
    this.welcomePresenterProvider =
        DoubleCheck.provider(
            WelcomePresenter_Factory.create(
                MembersInjectors.<WelcomePresenter>noOp(),
                appProvider,
                httpMethodsProvider,
                provideActivityProvider,
                sharedPreferencesUtilProvider));

    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    // Delegates to the members injector built in initialize, which draws the presenter from
    // welcomePresenterProvider.
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The two required parts are checked here rather than in the setters, so a missing one only
     * shows at build time, as an IllegalStateException naming its class.
     */
    public WelcomeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Each setter rejects null at once via Preconditions.checkNotNull and returns the same
      // builder for chaining.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated WelcomeMoudle is only for constructing and it is not used by component. */
    @Deprecated
    public Builder welcomeMoudle(WelcomeMoudle welcomeMoudle) {
      // The module is only null-checked and then dropped, so nothing it holds reaches the
      // component.
      Preconditions.checkNotNull(welcomeMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
