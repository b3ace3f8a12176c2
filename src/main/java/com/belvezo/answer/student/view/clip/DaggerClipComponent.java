/*
 * Builds the providers that give ClipActivity its presenter. The builder requires an AppComponent.
 * initialize wires a provider that pulls the application from it, a presenter factory that uses
 * that provider, and an activity injector that uses the factory. inject simply runs that injector.
 * The presenter provider is not wrapped in any caching, so each of its get() calls builds a new
 * presenter.
 */
package com.belvezo.answer.student.view.clip;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClipComponent implements ClipComponent {
  /**
   * Adapts the AppComponent's app() method into a provider.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<ClipPresenter> clipPresenterProvider;

  private MembersInjector<ClipActivity> clipActivityMembersInjector;

  private DaggerClipComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          // Captures the builder's component during initialize, so later changes to the builder do
          // not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // A null application is rejected here because the component method is not marked
            // nullable.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.clipPresenterProvider =
        ClipPresenter_Factory.create(MembersInjectors.<ClipPresenter>noOp(), appProvider);

    // The activity injector receives the presenter factory, which ties the two steps together.
    this.clipActivityMembersInjector = ClipActivity_MembersInjector.create(clipPresenterProvider);
  }

  @Override
  public void inject(ClipActivity clipActivity) {
    clipActivityMembersInjector.injectMembers(clipActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ClipComponent build() {
      // Fails at build time when appComponent was never supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClipComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
