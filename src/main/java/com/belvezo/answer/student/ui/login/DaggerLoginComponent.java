/*
 * Builds the dependency graph for the login screen with Dagger. Five providers each pull one
 * dependency (application, context, HTTP, database and shared-preferences helpers) from the
 * AppComponent handed to the Builder. Those providers feed the LoginPresenter factory, and the
 * resulting presenter provider backs the members injector that inject() runs on a LoginActivity.
 * The Builder's appComponent(...) must be called before build(), or build throws.
 */
package com.belvezo.answer.student.ui.login;

import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Each provider and injector field is assigned once in initialize and never reassigned
   * afterwards.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<Context> getContextProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the five dependency providers must exist before
   * LoginPresenter_Factory.create receives them, and the members injector is built last because it
   * wraps loginPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent when it is created. Every get() asks the
    // component again and stores no instance here, so whether callers share one object depends on
    // AppComponent.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // If the component method returns null, checkNotNull throws a NullPointerException
            // with this message rather than handing null to the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method");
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

    // The noOp members injector means no fields are injected into the presenter after
    // construction; everything it gets arrives through these five providers.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            appProvider,
            getContextProvider,
            httpMethodsProvider,
            dbMethodsProvider,
            sharedPreferencesUtilProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Fills the activity's injected members, here its presenter, from loginPresenterProvider; call
   * it once the activity exists.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * appComponent is the only required input, because every provider reads from it.
     */
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * The module is only null-checked and not stored, so passing it has no effect on the graph.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Like activityModule, the argument is only null-checked and then discarded.
     */
    @Deprecated
    public Builder loginMoudle(LoginMoudle loginMoudle) {
      Preconditions.checkNotNull(loginMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
