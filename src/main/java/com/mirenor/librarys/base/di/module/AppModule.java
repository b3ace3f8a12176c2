/*
 * Dagger module for application-wide objects: the Application itself (also bound as Context),
 * notification and preference helpers, an image loader, a database helper and a named SLF4J
 * logger. Every provider is @Singleton, so a component builds each at most once and reuses it.
 * NotifyUtils and DbMethods take the Context that provideApplicationContext supplies, which is the
 * Application.
 */
package com.mirenor.librarys.base.di.module;

import android.app.Application;
import android.content.Context;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.integration.imageloader.AppImageLoader;
import com.mirenor.librarys.base.integration.imageloader.ImageLoader;
import com.mirenor.librarys.base.utils.NotifyUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The application-wide objects of the newer version.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // The Application doubles as the Context binding, so any injected Context is the
        // application-wide one, never an Activity.
        return application;
    }

    @Provides
    @Singleton
    NotifyUtils provideNotifyUtils(Context context) {
        return new NotifyUtils(context);
    }

    /** The "userInfo" preferences of the newer version's modules. */
    @Provides
    @Singleton
    SharepreferenceUtils providesSharepreferenceUtil() {
        return new SharepreferenceUtils(application, "userInfo", Context.MODE_PRIVATE);
    }

    /** Glide, with the base library's place holders. */
    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        // Anonymous AppImageLoader that uses the same base_empty mipmap as both the loading and
        // the error place holder.
        return new AppImageLoader() {
            @Override
            public int getDefaultHolder() {
                return R.mipmap.base_empty;
            }

            @Override
            public int getErrorHolder() {
                return R.mipmap.base_empty;
            }
        };
    }

    @Provides
    @Singleton
    DbMethods provideDbMethods(Context context) {
        return new DbMethods(context);
    }

    @Provides
    @Singleton
    Logger provideLogger() {
        // Every injected Logger comes from this one name, HQJY_LOG, so all classes log under a
        // shared logger.
        return LoggerFactory.getLogger("HQJY_LOG");
    }
}
