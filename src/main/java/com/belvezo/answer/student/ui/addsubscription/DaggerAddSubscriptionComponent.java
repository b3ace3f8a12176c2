/*
 * Builds the object graph for AddSubscriptionActivity. The Builder collects an ActivityModule and
 * an AppComponent, and build() refuses to continue if either is missing. initialize() then wires
 * the providers in dependency order. The application and HttpMethods are fetched from the parent
 * AppComponent on each request, and the Activity is cached once per component. The presenter
 * provider feeds the activity's members injector, which inject() runs.
 */
package com.belvezo.answer.student.ui.addsubscription;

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

@SuppressWarnings("unchecked")
public final class DaggerAddSubscriptionComponent implements AddSubscriptionComponent {
  private MembersInjector<AddSubscriptionActivity> addSubscriptionActivityMembersInjector;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<AddSubscriptionPresenterImpl> addSubscriptionPresenterImplProvider;

  private DaggerAddSubscriptionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the parent component again. A null result fails here with this message
    // instead of reaching the presenter.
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

    // DoubleCheck wraps the module factory, so the Activity is created once and that same instance
    // is returned for every later request from this component.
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

    // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter. The no-op
    // members injector means only constructor arguments are filled. The three providers above must
    // already be assigned, because they are passed in here.
    this.addSubscriptionPresenterImplProvider =
        AddSubscriptionPresenterImpl_Factory.create(
            MembersInjectors.<AddSubscriptionPresenterImpl>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    // Assigned last, because it needs the presenter provider created just above.
    this.addSubscriptionActivityMembersInjector =
        AddSubscriptionActivity_MembersInjector.create(addSubscriptionPresenterImplProvider);
  }

  @Override
  public void inject(AddSubscriptionActivity addSubscriptionActivity) {
    // Delegates to the members injector built in initialize(), so the component must be built
    // before any activity is injected.
    addSubscriptionActivityMembersInjector.injectMembers(addSubscriptionActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both activityModule and appComponent must be set first. The exception message names the type
     * that is missing.
     */
    public AddSubscriptionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddSubscriptionComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder addSubscriptionMoudle(AddSubscriptionMoudle addSubscriptionMoudle) {
      // The argument is only null-checked and then dropped, so passing it has no effect on the
      // component.
      Preconditions.checkNotNull(addSubscriptionMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
