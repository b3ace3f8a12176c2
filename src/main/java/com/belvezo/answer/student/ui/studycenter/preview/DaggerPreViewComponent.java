/*
 * Wires PreViewActivity to its presenter. The Builder collects an ActivityModule and an
 * AppComponent, initialize chains providers from them into a PreViewPresenter factory, and inject
 * passes that factory's result to the activity through its members injector. The application and
 * HTTP objects are read from the AppComponent on every request, while the Activity comes from the
 * module and is cached once per component. Both Builder setters must be called before build, and
 * initialize runs once from the constructor, so every provider field is set before inject can be
 * called.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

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

public final class DaggerPreViewComponent implements PreViewComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<PreViewPresenter> preViewPresenterProvider;

  private MembersInjector<PreViewActivity> preViewActivityMembersInjector;

  private DaggerPreViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not cached: each get asks the AppComponent again and turns a null result into a
    // NullPointerException carrying the message.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes, so the module's Activity is created on the first get and the same
    // instance is returned for the life of this component.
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

    // Unscoped, so each get builds a fresh PreViewPresenter; the no-op members injector means
    // nothing more is injected into it after construction.
    this.preViewPresenterProvider =
        PreViewPresenter_Factory.create(
            MembersInjectors.<PreViewPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.preViewActivityMembersInjector =
        PreViewActivity_MembersInjector.create(preViewPresenterProvider);
  }

  @Override
  public void inject(PreViewActivity preViewActivity) {
    preViewActivityMembersInjector.injectMembers(preViewActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public PreViewComponent build() {
      // Both required parts are checked here rather than in the setters, so a forgotten setter
      // fails at build time with an IllegalStateException naming the missing type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreViewComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder preViewMoudle(PreViewMoudle preViewMoudle) {
      Preconditions.checkNotNull(preViewMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
