/*
 * Builds the dependency graph for the waiting screen. The Builder collects an AppComponent and an
 * ActivityModule, initialize turns them into providers, and inject hands the presenter provider to
 * WaitActivity_MembersInjector. The application and HttpMethods are fetched from the AppComponent
 * on every request, while the Activity is cached per component instance. The providers must be
 * created in the order shown, because the presenter factory captures the three providers built
 * before it.
 */
package com.belvezo.answer.student.ui.topic.wait;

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

public final class DaggerWaitComponent implements WaitComponent
{
    private Provider<StudentApplication> appProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<HttpMethods> httpMethodsProvider;

    private Provider<WaitPresenter> waitPresenterProvider;

    private MembersInjector<WaitActivity> waitActivityMembersInjector;

    private DaggerWaitComponent(Builder builder)
    {
        // Checked only when assertions are enabled; build always passes itself, so the builder is
        // never null here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder)
    {
        // Forwards to the AppComponent on each get; Preconditions.checkNotNull throws
        // NullPointerException with this message if that returns null.
        this.appProvider = new Factory<StudentApplication>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public StudentApplication get()
            {
                return Preconditions.checkNotNull(appComponent.app(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck caches the first Activity from ActivityModule, so every presenter built by
        // this component shares that one instance.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        this.httpMethodsProvider = new Factory<HttpMethods>()
        {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HttpMethods get()
            {
                return Preconditions.checkNotNull(appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This provider is not wrapped in DoubleCheck, so each get builds a fresh WaitPresenter;
        // the no-op injector adds nothing beyond the constructor arguments.
        this.waitPresenterProvider = WaitPresenter_Factory.create(MembersInjectors.<WaitPresenter> noOp(), appProvider, provideActivityProvider,
                httpMethodsProvider);

        this.waitActivityMembersInjector = WaitActivity_MembersInjector.create(waitPresenterProvider);
    }

    @Override
    public void inject(WaitActivity activity)
    {
        waitActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder
    {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder()
        {}

        public WaitComponent build()
        {
            // Both dependencies are required. A missing one fails here with IllegalStateException
            // rather than later as a NullPointerException inside a provider.
            if (activityModule == null)
            {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null)
            {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWaitComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule)
        {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /** @deprecated 该组件没有moudle方法 **/
        @Deprecated
        public Builder waitMoudle(WaitMoudle waitMoudle)
        {
            // WaitMoudle contributes no bindings, so the argument is only null-checked and then
            // discarded.
            Preconditions.checkNotNull(waitMoudle);
            return this;
        }

        public Builder appComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
