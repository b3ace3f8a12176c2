/*
 * Wires ClassTableActivity's dependencies. The application and HttpMethods come from the
 * AppComponent given to the builder, and the Activity comes from ActivityModule. These three feed
 * the presenter factory, whose provider the activity's members injector uses. The builder must
 * receive both the module and the AppComponent before build, and initialize then creates each
 * provider once per component.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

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

public final class DaggerClassTableComponent implements ClassTableComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<ClassTablePresenter> classTablePresenterProvider;

  private MembersInjector<ClassTableActivity> classTableActivityMembersInjector;

  private DaggerClassTableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get calls appComponent.app() again, and Preconditions.checkNotNull rejects a null
    // result with a NullPointerException, so a null from the app component surfaces at injection
    // time.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first Activity the module provides, so every request within this
    // component receives that same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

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

    // The presenter provider is not wrapped in DoubleCheck, so each injection builds a new
    // presenter; the no-op members injector leaves all setup to the constructor.
    this.classTablePresenterProvider =
        ClassTablePresenter_Factory.create(
            MembersInjectors.<ClassTablePresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.classTableActivityMembersInjector =
        ClassTableActivity_MembersInjector.create(classTablePresenterProvider);
  }

  @Override
  public void inject(ClassTableActivity classTableActivity) {
    // Fills the activity's injected fields through the members injector, which draws its presenter
    // from classTablePresenterProvider.
    classTableActivityMembersInjector.injectMembers(classTableActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ClassTableComponent build() {
      // Both required parts are checked here rather than in the setters, so a missing call fails
      // at build with an IllegalStateException that names the missing type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassTableComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is not used by the component; this method only checks its
     *     argument for null.
     */
    @Deprecated
    public Builder classTableMoudle(ClassTableMoudle classTableMoudle) {
      Preconditions.checkNotNull(classTableMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
