/*
 * Wires TeacherInfoActivity's presenter from two sources: objects read from an AppComponent and
 * the Activity from an ActivityModule. initialize turns these into providers and chains them: the
 * application, activity and HttpMethods providers feed the TeacherInfoPresenter factory, which in
 * turn feeds the activity's members injector. The Builder must receive both the module and the
 * AppComponent before build, and inject then runs the members injector on the given activity.
 */
package com.belvezo.answer.student.ui.teacherinfo;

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

public final class DaggerTeacherInfoComponent implements TeacherInfoComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<TeacherInfoPresenter> teacherInfoPresenterProvider;

  private MembersInjector<TeacherInfoActivity> teacherInfoActivityMembersInjector;

  private DaggerTeacherInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads app() from the AppComponent on every get instead of caching it, and fails with a
    // NullPointerException if that call returns null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first Activity the module factory returns, so every later get within
    // this component yields that same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Same per-call lookup and null check as appProvider, here for httpMethods().
    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built only after the three providers it takes; the no-op members injector means nothing is
    // field-injected into the presenter after it is created.
    this.teacherInfoPresenterProvider =
        TeacherInfoPresenter_Factory.create(
            MembersInjectors.<TeacherInfoPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.teacherInfoActivityMembersInjector =
        TeacherInfoActivity_MembersInjector.create(teacherInfoPresenterProvider);
  }

  @Override
  public void inject(TeacherInfoActivity teacherInfoActivity) {
    teacherInfoActivityMembersInjector.injectMembers(teacherInfoActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run here rather than in the setters, so a missing setter call surfaces only at
     * build, as an IllegalStateException naming the absent type.
     */
    public TeacherInfoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherInfoComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated
     *     This module is declared, but an instance is not used in the component. This method is a
     *     no-op.
     */
    @Deprecated
    public Builder teacherInfoMoudle(TeacherInfoMoudle teacherInfoMoudle) {
      Preconditions.checkNotNull(teacherInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
