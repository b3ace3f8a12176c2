/*
 * Builds RecordActivity's presenter from two inputs: the Builder collects an ActivityModule and an
 * AppComponent, build checks that both are set, and initialize turns them into a chain of
 * providers. The Application and HttpMethods are fetched from the AppComponent each time they are
 * requested. The Activity comes from the module through DoubleCheck. These three feed
 * RecordPresenter_Factory, and inject passes the activity to RecordActivity_MembersInjector, which
 * asks that factory for a presenter.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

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

public final class DaggerRecordComponent implements RecordComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<RecordPresenter> recordPresenterProvider;

  private MembersInjector<RecordActivity> recordActivityMembersInjector;

  private DaggerRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three upstream providers must exist before RecordPresenter_Factory.create
   * captures them, and the presenter provider before the members injector.
   */
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when the factory is created; if app() returns null, get throws
    // a NullPointerException instead of handing null to the presenter.
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first Activity it obtains, so every presenter built by this component
    // receives the same instance.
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

    // The noOp injector means no fields are set on the presenter after construction; it is built
    // from its constructor arguments only.
    this.recordPresenterProvider =
        RecordPresenter_Factory.create(
            MembersInjectors.<RecordPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.recordActivityMembersInjector =
        RecordActivity_MembersInjector.create(recordPresenterProvider);
  }

  @Override
  public void inject(RecordActivity recordActivity) {
    recordActivityMembersInjector.injectMembers(recordActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency throws IllegalStateException naming its class, before any provider is
     * created.
     */
    public RecordComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder recordMoudle(RecordMoudle recordMoudle) {
      // Rejects null even though the module instance is not stored, and returns the builder for
      // chaining.
      Preconditions.checkNotNull(recordMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
