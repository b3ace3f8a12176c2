/*
 * Builds the object graph for the main tab screen and uses it to give a MainTabActivity its
 * MainTabPresenter. The Builder collects an ActivityModule and an AppComponent, and build refuses
 * to go on unless both are set. The constructor then calls initialize, which wires up the
 * providers. Six app-wide objects are fetched from AppComponent on every get. The activity and the
 * presenter are each wrapped in DoubleCheck, so one component hands out a single instance of each.
 * inject passes the activity to a members injector that fills its presenter from that cached
 * provider.
 */
package com.belvezo.answer.student.ui.maintab;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainTabComponent implements MainTabComponent {

  /**
   * Each provider field is assigned once in initialize and never reassigned, so the component is
   * ready to use as soon as the constructor returns.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<SocketHelper> socketHelperProvider;

  private Provider<NotifyUtil> notifyUtilProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<MainTabPresenter> mainTabPresenterProvider;

  private MembersInjector<MainTabActivity> mainTabActivityMembersInjector;

  private DaggerMainTabComponent(Builder builder) {
    // Runs only when JVM assertions are enabled; build has already rejected a missing module or
    // AppComponent before reaching here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter provider reads the seven input providers when it is created, and
   * the members injector reads the presenter provider, so moving either earlier would hand them
   * null references.
   */
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          // The AppComponent is copied out of the builder when this factory is created, so later
          // builder changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // A null from AppComponent is turned into a NullPointerException with this message
            // here, rather than reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck caches the first Activity it gets, so every later request within this component
    // returns that same object.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.sharedPreferencesUtilProvider =
        new Factory<SharepreferenceUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharepreferenceUtil get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferencesUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.socketHelperProvider =
        new Factory<SocketHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SocketHelper get() {
            return Preconditions.checkNotNull(
                appComponent.socketHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notifyUtilProvider =
        new Factory<NotifyUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotifyUtil get() {
            return Preconditions.checkNotNull(
                appComponent.notifyUtil(), "Cannot return null from a non-@Nullable component method");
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

    // The noOp injector means no fields are injected into the presenter itself; the arguments
    // follow MainTabPresenter_Factory's parameter order, and DoubleCheck makes one presenter
    // shared by every inject call on this component.
    this.mainTabPresenterProvider =
        DoubleCheck.provider(
            MainTabPresenter_Factory.create(
                MembersInjectors.<MainTabPresenter>noOp(),
                appProvider,
                httpMethodsProvider,
                provideActivityProvider,
                sharedPreferencesUtilProvider,
                socketHelperProvider,
                notifyUtilProvider,
                dbMethodsProvider));

    this.mainTabActivityMembersInjector =
        MainTabActivity_MembersInjector.create(mainTabPresenterProvider);
  }

  @Override
  public void inject(MainTabActivity mainTabActivity) {
    // Fills the activity's presenter field; calling it again on the same component injects the
    // same cached presenter.
    mainTabActivityMembersInjector.injectMembers(mainTabActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both required inputs are checked here, so a half-configured builder fails with
     * IllegalStateException naming the missing type instead of failing later inside a provider.
     */
    public MainTabComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainTabComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected at once, not at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder mainTabMoudle(MainTabMoudle mainTabMoudle) {
      // The argument is still null-checked, so passing null throws even though the instance is
      // then dropped.
      Preconditions.checkNotNull(mainTabMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once, not at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
