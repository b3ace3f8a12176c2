/*
 * Builds the dependency graph for the recorded-course screen. The Builder takes an ActivityModule
 * and the application-wide AppComponent, and build() checks that both were given. inject() then
 * hands RecordActivity a new RecordPresenter and the image loader. The presenter's application,
 * database methods and user info come from AppComponent; its Activity comes from the module
 * through a DoubleCheck provider, so one component always supplies the same Activity.
 */
package com.mirenor.librarys.record.ui.record;

import android.app.Activity;

import com.mirenor.librarys.base.base.BaseActivity_MembersInjector;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects {@link RecordActivity}: a new RecordPresenter on the screen, with
 * the application, its database and user.
 */
public final class DaggerRecordComponent implements RecordComponent {
  private final AppComponent appComponent;

  private Provider<Activity> provideActivityProvider;

  private DaggerRecordComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // DoubleCheck wraps the factory so the module's Activity is made on the first get() and reused
    // by every later call on this component.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing caches the presenter, so each inject call builds a new one. A null from any
   * AppComponent getter fails here with a NullPointerException instead of reaching the
   * constructor.
   */
  private RecordPresenter getRecordPresenter() {
    return new RecordPresenter(Preconditions.checkNotNull(appComponent.app(), "Cannot return null from a non-@Nullable component method"),
        provideActivityProvider.get(),
        Preconditions.checkNotNull(appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserInfoHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RecordActivity recordActivity) {
    BaseActivity_MembersInjector.injectMPresenter(recordActivity, getRecordPresenter());
    BaseActivity_MembersInjector.injectImageLoader(recordActivity, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if a setter was never called; the
     * setters themselves reject null at once.
     */
    public RecordComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecordComponent(activityModule, appComponent);
    }
  }
}
