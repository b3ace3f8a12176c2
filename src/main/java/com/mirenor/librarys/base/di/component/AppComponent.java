/*
 * Declares the application-wide singleton graph. AppModule supplies the Android context,
 * notification, preference, image-loading, database and logging objects. The user-info helper is
 * handed out both directly and by injection into AppDelegate. A component is obtained through the
 * nested Builder, which takes an AppModule before build().
 */
package com.mirenor.librarys.base.di.component;

import android.app.Application;
import android.content.Context;

import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.delegate.AppDelegate;
import com.mirenor.librarys.base.di.module.AppModule;
import com.mirenor.librarys.base.di.module.UserInfoModule;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.integration.imageloader.ImageLoader;
import com.mirenor.librarys.base.utils.NotifyUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;

import dagger.Component;

import javax.inject.Singleton;

import org.slf4j.Logger;

/**
 * ================================================
 * 应用级组件, 对外暴露由 {@link AppModule} 与 {@link UserInfoModule} 提供的单例对象
 * ================================================
 */

@Singleton
@Component(modules = {AppModule.class, UserInfoModule.class})
public interface AppComponent {

    Context getContext();  // 提供 Context
    Application app();  // 提供 Application
    NotifyUtils notifyUtils();
    SharepreferenceUtils sharedPreferencesUtil();   //提供SharePreferenceUtil
    UserInfoHelper getUserInfoHelper();  // 提供 UserInfoHelper
    // Fills AppDelegate's injected members. In the implementation this sets its user helper from
    // the same singleton that getUserInfoHelper returns.
    void inject(AppDelegate delegate);  //AppDelegate
    ImageLoader getImageLoader();

    DbMethods dbMethods();

    Logger getLogger();


    /**
     * 用来自定义 {@link AppComponent} 的 Builder
     */

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(). The implementation rejects a null module at once, and a
         * module that was never set when build() runs.
         */
        Builder setAppModule(AppModule appModule);

        AppComponent build();
    }
}
