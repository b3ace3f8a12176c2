/*
 * Builds the dependency graph for the subscription list screen. The nested Builder must receive an
 * ActivityModule and an AppComponent before build() succeeds; initialize then wires providers in
 * dependency order. The application, HttpMethods and DbMethods providers ask the AppComponent on
 * every get(), while the Activity and presenter providers are wrapped in DoubleCheck, so each
 * component creates them once. inject() uses the resulting presenter provider to fill the
 * activity's presenter.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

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

public final class DaggerSubscriptionListComponent implements SubscriptionListComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<SubscriptionListPresenter> subscriptionListPresenterProvider;

  private MembersInjector<SubscriptionListActivity> subscriptionListActivityMembersInjector;

  private DaggerSubscriptionListComponent(Builder builder) {
    // The private constructor is reached only through Builder.build(), which has already rejected
    // missing modules.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This factory does no caching: each get() asks the AppComponent again and fails fast with a
    // NullPointerException if it returns null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the activity provided by the module a single instance for this component,
    // created lazily on first get().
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

    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come after the four providers above are assigned, because their current field
    // values are handed to the factory here. DoubleCheck means the presenter is built once, on
    // first request, and every later injection gets the same object.
    this.subscriptionListPresenterProvider =
        DoubleCheck.provider(
            SubscriptionListPresenter_Factory.create(
                MembersInjectors.<SubscriptionListPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider));

    // Built last because it needs the finished presenter provider.
    this.subscriptionListActivityMembersInjector =
        SubscriptionListActivity_MembersInjector.create(subscriptionListPresenterProvider);
  }

  @Override
  public void inject(SubscriptionListActivity subscriptionListActivity) {
    subscriptionListActivityMembersInjector.injectMembers(subscriptionListActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required; a missing one raises IllegalStateException naming the unset class
     * rather than failing later inside a provider.
     */
    public SubscriptionListComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscriptionListComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated Component requires no module instance but is explicitly set. */
    @Deprecated
    public Builder subscriptionListMoudle(SubscriptionListMoudle subscriptionListMoudle) {
      // The module is only null-checked and then dropped; initialize never reads it, so calling
      // this changes nothing except rejecting null.
      Preconditions.checkNotNull(subscriptionListMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
