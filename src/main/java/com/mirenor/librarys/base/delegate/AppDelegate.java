/*
 * Passes the Application lifecycle on to the modules declared in the manifest. The constructor
 * lets each parsed ConfigModule add its AppLifecycles, Activity callbacks and AuthListeners to
 * three lists, and later calls walk those lists in module order. onCreate builds the Dagger
 * AppComponent, injects userHelper, registers callbacks, forwards onCreate and links auth
 * listeners to the login state. onTerminate undoes this and clears the lists, the component and
 * the application reference.
 */
package com.mirenor.librarys.base.delegate;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.mirenor.librarys.base.App;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.di.component.DaggerAppComponent;
import com.mirenor.librarys.base.di.module.AppModule;
import com.mirenor.librarys.base.helper.AuthListener;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.integration.ConfigModule;
import com.mirenor.librarys.base.integration.ManifestParser;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppDelegate implements App, AppLifecycles {
    protected Application mApplication;
    protected AppComponent mAppComponent;
    /**
     * Package-private so AppDelegate_MembersInjector in this package can assign it; it is null
     * until mAppComponent.inject(this) runs in onCreate.
     */
    @Inject
    UserInfoHelper userHelper;
    /**
     * 各模块通过 ConfigModule 注入的 AppLifecycles 实现
     * attachBaseContext、onCreate、onTerminate 时会依次转发给它们
     */
    protected List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    /**
     * 各模块通过 ConfigModule 注入的 Activity 生命周期回调
     * 在 onCreate 时注册到 Application
     */
    protected List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    /**
     * Filled by the modules in the constructor, registered with userHelper in onCreate and
     * unregistered in onTerminate.
     */
    protected List<AuthListener> mAuthListenerList = new ArrayList<>();

    protected ComponentCallbacks2 mComponentCallback;

    /**
     * 通过 ManifestParser#parse 从 AndroidManifest 中解析出的 ConfigModule
     */
    protected List<ConfigModule> configModules;

    /**
     * All three lists are complete before attachBaseContext forwards anything. Manifest order
     * becomes call order, and if parsing finds no modules, every later loop runs zero times.
     */
    public AppDelegate(Context context) {
        // 通过AndroidManifest来配置Module
        this.configModules = new ManifestParser(context).parse();
        for (ConfigModule module : configModules) {
            // 将各模块的 AppLifecycles 实现加入 mAppLifecycles
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectAuthListener(context, mAuthListenerList);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        this.mApplication = application;
        AppModule appModule = new AppModule(application);
        this.mAppComponent = DaggerAppComponent.builder()
                .setAppModule(appModule)
                .build();
        // Fills userHelper; this must precede the AuthListener loop below, which calls userHelper
        // and would otherwise hit a null reference.
        mAppComponent.inject(this);              //将AppDelegate类加入mAppComponent中，提供注入
        //注册各模块定义好的Activity生命周期回调
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
        //注册组件回调（配置变化、低内存、内存整理）
        mComponentCallback = new AppComponentCallbacks(mApplication, mAppComponent);
        mApplication.registerComponentCallbacks(mComponentCallback);
        //调用各AppLifecycles实现中的OnCreate方法
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
        //RxJava异常处理
        initRxPlugin();
        //注册登录状态回调并按当前登录状态初始化
        for (AuthListener listener : mAuthListenerList) {
            // Registration comes first, then init receives userHelper.isLogin() as read at this
            // moment.
            userHelper.registerAuthListener(listener);
            listener.init(userHelper.isLogin());
        }
    }

    private void initRxPlugin() {
        // With a handler set, RxJava passes errors it cannot deliver to this lambda, which prints
        // the stack trace instead of letting them reach the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
        });
    }

    @Override
    public void onTerminate(Application application) {
        // Unregisters what onCreate registered, then calls each module's onTerminate and unlinks
        // the auth listeners.
        if (mComponentCallback != null) {
            mApplication.unregisterComponentCallbacks(mComponentCallback);
        }
        if (mActivityLifecycles != null && mActivityLifecycles.size() > 0) {
            for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
                mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
            }
        }
        if (mAppLifecycles != null && mAppLifecycles.size() > 0) {
            for (AppLifecycles lifecycle : mAppLifecycles) {
                lifecycle.onTerminate(mApplication);
            }
        }
        if (mAuthListenerList != null && mAuthListenerList.size() > 0) {
            for (AuthListener listener : mAuthListenerList) {
                userHelper.unregisterAuthListener(listener);
            }
        }
        // Afterwards getAppComponent returns null, and a second onTerminate skips every step
        // because the null checks above fail.
        mAppComponent = null;
        mActivityLifecycles = null;
        mAuthListenerList = null;
        mComponentCallback = null;
        mAppLifecycles = null;
        mApplication = null;
    }

    @Override
    public AppComponent getAppComponent() {
        // Null before onCreate builds the component, and null again after onTerminate.
        return mAppComponent;
    }

    /**
     * Keeps the application and component passed from onCreate; all three callback bodies are
     * empty, so registering it changes no behaviour.
     */
    private static class AppComponentCallbacks implements ComponentCallbacks2 {

        private Application mApplication;
        private AppComponent mAppComponent;

        AppComponentCallbacks(Application application, AppComponent appComponent) {
            this.mApplication = application;
            this.mAppComponent = appComponent;
        }

        @Override
        public void onTrimMemory(int level) {

        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {

        }
    }

}
