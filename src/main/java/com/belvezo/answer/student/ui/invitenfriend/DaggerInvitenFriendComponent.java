/*
 * Builds the object graph that injects InvitenFriendActivity. The Builder collects an
 * ActivityModule and an AppComponent, and build refuses to continue unless both are set.
 * initialize then wires three providers into the presenter factory: the application, the activity
 * and HttpMethods. inject passes that factory to the members injector, which sets the activity's
 * presenter. The application and HttpMethods are fetched from the AppComponent on every get, while
 * the activity provider caches one instance for the life of this component.
 */
package com.belvezo.answer.student.ui.invitenfriend;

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

public final class DaggerInvitenFriendComponent implements InvitenFriendComponent {
  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<StudentApplication> appProvider;

  private Provider<InvitenFriendPresenter> invitenFriendPresenterProvider;

  private MembersInjector<InvitenFriendActivity> invitenFriendActivityMembersInjector;

  private DaggerInvitenFriendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the builder's AppComponent into a field so later get calls no longer depend on the
    // builder; if app() returns null, checkNotNull throws NullPointerException with the message
    // shown.
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first result, so every presenter this component creates receives the
    // same Activity.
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

    // The factory is unscoped, so each get builds a new presenter. The no-op members injector
    // means the presenter receives only its three constructor arguments.
    this.invitenFriendPresenterProvider =
        InvitenFriendPresenter_Factory.create(
            MembersInjectors.<InvitenFriendPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.invitenFriendActivityMembersInjector =
        InvitenFriendActivity_MembersInjector.create(invitenFriendPresenterProvider);
  }

  @Override
  public void inject(InvitenFriendActivity invitenFriendActivity) {
    invitenFriendActivityMembersInjector.injectMembers(invitenFriendActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize never sees a missing AppComponent or
     * ActivityModule.
     */
    public InvitenFriendComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitenFriendComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder invitenFriendMoudle(InvitenFriendMoudle invitenFriendMoudle) {
      // Only the null check runs; the module is not stored, so passing it affects nothing beyond
      // rejecting null.
      Preconditions.checkNotNull(invitenFriendMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
