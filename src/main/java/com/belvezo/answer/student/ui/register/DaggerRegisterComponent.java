/*
 * Assembles the dependencies for RegisterActivity. A Builder collects an AppComponent and an
 * ActivityModule, build() checks that both are set, and initialize() chains providers from them
 * into a RegisterPresenter provider and a members injector. The application, HttpMethods and
 * DbMethods providers ask the AppComponent on every get() and reject null. The Activity provider
 * is wrapped in DoubleCheck, so it yields one instance per component. inject() hands a
 * RegisterActivity to the injector, which is built from the presenter provider.
 */
package com.belvezo.answer.student.ui.register;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerRegisterComponent implements RegisterComponent {
  // Every provider field is assigned exactly once, in initialize(), and stays null until the
  // constructor has run it.
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters. Each provider must exist before RegisterPresenter_Factory.create and
  // RegisterActivity_MembersInjector.create capture it, or they would hold null instead of a
  // provider.
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // The lookup is repeated on each get(). If the AppComponent returns null, a
            // NullPointerException with this message is raised here instead of null reaching the
            // presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck memoizes the module's factory, so repeated get() calls on this component return
    // the same Activity.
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
    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            dbMethodsProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks fire only when activityModule() or
     * appComponent() was never called before build().
     */
    public RegisterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder registerMoudle(RegisterMoudle registerMoudle) {
      Preconditions.checkNotNull(registerMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
