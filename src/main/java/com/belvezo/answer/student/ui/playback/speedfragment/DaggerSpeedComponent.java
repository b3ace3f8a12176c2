/*
 * Wires the speed fragment's dependencies. A Builder collects the AppComponent and the
 * FragmentModule, and build checks that both are present. initialize then chains the providers:
 * the application comes from the AppComponent, the Activity from the FragmentModule, and both feed
 * the presenter factory. inject sets the fragment's presenter through the members injector. The
 * Activity and presenter providers are wrapped in DoubleCheck, so one component gives out a single
 * instance of each, however many times inject runs.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.di.module.FragmentModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSpeedComponent implements SpeedComponent {
    private Provider<StudentApplication> appProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<SpeedPresenter> speedPresenterProvider;

    private MembersInjector<SpeedFragment> speedFragmentMembersInjector;

    /**
     * Private, so the only way in is Builder.build, which has already checked both required parts.
     */
    private DaggerSpeedComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Reads the application through AppComponent on each get and rejects a null result with
        // the given message.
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

        // DoubleCheck caches the first Activity it produces, so every later consumer in this
        // component gets the same one.
        this.provideActivityProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

        // Uses noOp because the presenter takes all its inputs through the constructor; the
        // assignments must stay in this order, since each provider is built from the ones assigned
        // above it.
        this.speedPresenterProvider =
                DoubleCheck.provider(
                        SpeedPresenter_Factory.create(
                                MembersInjectors.<SpeedPresenter>noOp(), appProvider, provideActivityProvider));

        this.speedFragmentMembersInjector =
                SpeedFragment_MembersInjector.create(speedPresenterProvider);
    }

    @Override
    public void inject(SpeedFragment speedFragment) {
        speedFragmentMembersInjector.injectMembers(speedFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private FragmentModule fragmentModule;

        private Builder() {
        }

        /**
         * Checks the module first and then the AppComponent; for example, a builder with neither
         * set reports FragmentModule as missing.
         */
        public SpeedComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSpeedComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method
         * is a no-op.
         */
        @Deprecated
        public Builder speedMoudle(SpeedMoudle speedMoudle) {
            Preconditions.checkNotNull(speedMoudle);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
