/*
 * Builds the guide screen's injector. The builder requires an AppComponent, and initialize wires
 * three providers in a chain: the application object, then a new GuidePresenter made from it, then
 * the injector that sets the activity's presenter. inject hands a GuideActivity to that last
 * injector. Only the AppComponent is kept; the two module setters just null-check their argument.
 */
package com.belvezo.answer.student.ui.guide;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<GuidePresenter> guidePresenterProvider;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private DaggerGuideComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: guidePresenterProvider reads appProvider and the members injector reads
   * guidePresenterProvider, so each must be assigned before the next one is built.
   */
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // Each get asks the AppComponent again and throws NullPointerException if it returns
            // null.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means presenters get constructor injection only.
    this.guidePresenterProvider =
        GuidePresenter_Factory.create(MembersInjectors.<GuidePresenter>noOp(), appProvider);

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(guidePresenterProvider);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GuideComponent build() {
      // appComponent is the one required input; calling build before appComponent(...) throws
      // here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder guideMoudle(GuideMoudle guideMoudle) {
      Preconditions.checkNotNull(guideMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
