/*
 * Builds the object graph that supplies FansInfoActivity with its presenter. A Builder collects an
 * ActivityModule and an AppComponent, and build() checks that both are set. The constructor then
 * wires the providers: the application and HttpMethods come from the AppComponent, and the
 * Activity comes from the module and is cached once per component. These feed the presenter
 * factory, which the members injector uses to fill the activity's presenter. The presenter
 * provider is not cached, so each inject() call creates a new presenter.
 */
package com.belvezo.answer.student.ui.fansinfo;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFansInfoComponent implements FansInfoComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<FansInfoPresenter> fansInfoPresenterProvider;

  private MembersInjector<FansInfoActivity> fansInfoActivityMembersInjector;

  private DaggerFansInfoComponent(Builder builder) {
    // The assert only runs when assertions are enabled; build() is the real guard against a null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new Factory<StudentApplication>() {
      // The AppComponent is captured when initialize runs, so later changes to the builder do not
      // reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        // A null application from the AppComponent fails here with a NullPointerException instead
        // of reaching the presenter constructor.
        return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first Activity returned by the module, so every request in this
    // component gets the same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider = new Factory<HttpMethods>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HttpMethods get() {
        return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op members injector means the presenter receives everything through its constructor
    // and nothing after it.
    this.fansInfoPresenterProvider =
        FansInfoPresenter_Factory.create(
            MembersInjectors.<FansInfoPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.fansInfoActivityMembersInjector =
        FansInfoActivity_MembersInjector.create(fansInfoPresenterProvider);
  }

  @Override
  public void inject(FansInfoActivity fansInfoActivity) {
    // Builds a fresh presenter from the providers above and stores it in the activity's base-class
    // presenter field.
    fansInfoActivityMembersInjector.injectMembers(fansInfoActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public FansInfoComponent build() {
      // Both dependencies are required, so a missing one fails at build time rather than as a null
      // inside a provider.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansInfoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder fansInfoMoudle(FansInfoMoudle fansInfoMoudle) {
      // The argument is dropped after the check, yet null is still rejected, so callers must pass
      // a real instance.
      Preconditions.checkNotNull(fansInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
