/*
 * Builds the object graph for the study-center screen and puts its presenter into
 * StudyCenterActivity. The Builder collects an ActivityModule and an AppComponent, and build()
 * checks that both are set. The constructor then runs initialize(), which chains providers: the
 * application, HttpMethods and DbMethods come from the AppComponent, the Activity comes from the
 * module, and all four feed the presenter factory. inject() hands the activity to a members
 * injector built on that presenter provider.
 */
package com.belvezo.answer.student.ui.studycenter;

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

public final class DaggerStudyCenterComponent implements StudyCenterComponent {
  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<StudyCenterPresenter> studyCenterPresenterProvider;

  private MembersInjector<StudyCenterActivity> studyCenterActivityMembersInjector;

  private DaggerStudyCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider field is read as an argument when the presenter factory and
   * the members injector are created, so moving those two calls above the assignments would pass
   * null providers in.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          // The AppComponent is copied from the builder once, at this point. Each get() asks it
          // again, and checkNotNull turns a null result into a NullPointerException with the
          // message shown. The HttpMethods and DbMethods factories below work the same way.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the module's factory, so every request within this component gets the
    // same Activity instance.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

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

    this.studyCenterPresenterProvider =
        StudyCenterPresenter_Factory.create(
            MembersInjectors.<StudyCenterPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            dbMethodsProvider);

    this.studyCenterActivityMembersInjector =
        StudyCenterActivity_MembersInjector.create(studyCenterPresenterProvider);
  }

  @Override
  public void inject(StudyCenterActivity studyCenterActivity) {
    studyCenterActivityMembersInjector.injectMembers(studyCenterActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both required inputs must be set first. A missing one fails fast with an
     * IllegalStateException that names the absent class.
     */
    public StudyCenterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyCenterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The StudyCenterMoudle argument is only null-checked and is never stored, so nothing in the
     * built graph depends on it.
     */
    @Deprecated
    public Builder studyCenterMoudle(StudyCenterMoudle studyCenterMoudle) {
      Preconditions.checkNotNull(studyCenterMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
