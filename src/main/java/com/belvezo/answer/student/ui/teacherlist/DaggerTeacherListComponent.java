/*
 * Supplies TeacherListAcitvity with its presenter from an AppComponent. build requires the
 * AppComponent. initialize wraps three of its accessors in providers, passes them to
 * TeacherListPresenter_Factory, and hands the resulting presenter provider to the activity's
 * members injector. inject then runs that injector on the activity. The ActivityModule and
 * TeacherListMoudle given to the builder are checked for null but not kept.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.content.Context;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeacherListComponent implements TeacherListComponent {
  private MembersInjector<TeacherListAcitvity> teacherListAcitvityMembersInjector;

  private Provider<TeacherListPresenter> teacherListPresenterProvider;

  private Provider<StudentApplication> appProvider;

  private Provider<Context> getContextProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  /**
   * Reached only through Builder.build, which has already made sure appComponent is set.
   */
  private DaggerTeacherListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider copies builder.appComponent when it is created, and its get calls the
    // AppComponent accessor anew every time. A null result throws a NullPointerException with the
    // message shown.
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

    // The presenter receives this application-level Context, not the activity.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Must come after the three providers, since their current values are passed here. The noOp
    // injector means no fields are injected into the presenter after construction.
    this.teacherListPresenterProvider =
        TeacherListPresenter_Factory.create(
            MembersInjectors.<TeacherListPresenter>noOp(),
            appProvider,
            getContextProvider,
            httpMethodsProvider);

    // Built from the presenter provider, so it has to follow that assignment.
    this.teacherListAcitvityMembersInjector =
        TeacherListAcitvity_MembersInjector.create(teacherListPresenterProvider);
  }

  @Override
  public void inject(TeacherListAcitvity teacherListAcitvity) {
    teacherListAcitvityMembersInjector.injectMembers(teacherListAcitvity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public TeacherListComponent build() {
      // Fails fast with an IllegalStateException that names AppComponent if appComponent was never
      // set.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherListComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is discarded, but passing null still throws here.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder teacherListMoudle(TeacherListMoudle teacherListMoudle) {
      Preconditions.checkNotNull(teacherListMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once; calling it again replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
