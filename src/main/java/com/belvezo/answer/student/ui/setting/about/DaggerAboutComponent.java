/*
 * Wires the dependency graph for the about screen. A Builder collects an ActivityModule and an
 * AppComponent, and build() refuses to continue unless both are set. initialize then creates
 * providers: three delegate every get() call to the AppComponent, and the Activity provider caches
 * its result. These providers feed AboutPresenter_Factory, and that presenter provider is handed
 * to the AboutActivity members injector. inject() therefore fills the activity's fields through
 * that chain. A null from any AppComponent accessor fails fast with the Preconditions message
 * instead of reaching the presenter.
 */
package com.belvezo.answer.student.ui.setting.about;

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

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory and the members injector receive the provider fields
   * as they stand at that moment, so creating them before their inputs would pass nulls.
   */
  private void initialize(final Builder builder) {

    // Each get() calls appComponent.app() again rather than storing the result; the anonymous
    // class captures builder.appComponent once, so later changes to the builder have no effect.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the Activity be created once per component and reused for every presenter
    // this component builds.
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

    // The no-op members injector means the presenter gets no field injection after construction.
    // This provider is not wrapped in DoubleCheck, unlike the Activity provider.
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            sharedPreferencesUtilProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize, so this must run only on a component
   * returned by build().
   */
  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so if both are missing the exception names ActivityModule.
     */
    public AboutComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Only rejects null; the module is not stored, so nothing from it reaches the graph.
     */
    @Deprecated
    public Builder aboutMoudle(AboutMoudle aboutMoudle) {
      Preconditions.checkNotNull(aboutMoudle);
      return this;
    }

    /**
     * A null argument throws immediately, rather than being caught later by build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
