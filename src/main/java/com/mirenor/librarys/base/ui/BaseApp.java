/*
 * Application class that passes its attach, create and terminate callbacks on to an AppDelegate
 * and exposes that delegate's AppComponent. In onCreate it also initializes the Baidu map and
 * location SDKs and starts an ANR watchdog that logs main-thread stalls.
 */
package com.mirenor.librarys.base.ui;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.mirenor.librarys.base.App;
import com.mirenor.librarys.base.delegate.AppDelegate;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.utils.LogUtils;

import dagger.internal.Preconditions;

import io.flutter.app.FlutterApplication;

public class BaseApp extends FlutterApplication implements App {
    AppDelegate appDelegate;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //初始化分包
        MultiDex.install(this);
        // The delegate is created in the earliest callback, so onCreate and getAppComponent find
        // it already set.
        if (appDelegate == null) {
            appDelegate = new AppDelegate(this);
        }
        appDelegate.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (appDelegate != null) {
            appDelegate.onCreate(this);
        }

        /**
         * 初始化百度地图与定位sdk
         */
        try {
            // The privacy flags are set before initialize is called. A BaiduMapSDKException is
            // caught and its message is discarded, so startup goes on.
            SDKInitializer.setAgreePrivacy(this, false);
            SDKInitializer.initialize(this);
            LocationClient.setAgreePrivacy(false);
        }catch (BaiduMapSDKException e){
            e.getMessage();
        }

        //检测主线程ANR
        new ANRWatchDog().setANRListener(new ANRWatchDog.ANRListener() {
            @Override
            public void onAppNotResponding(ANRError error) {
                LogUtils.e("ANR="+error.toString());
            }
        }).start();

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null) {
            appDelegate.onTerminate(this);
        }
    }

    /**
     * 将AppComponent返回出去,供其它地方使用, AppComponent接口中声明的方法返回的实例,在getAppComponent()拿到对象后都可以直接使用
     *
     * @return
     */
    @Override
    public AppComponent getAppComponent() {
        // Throws if this is called before attachBaseContext has created the delegate.
        Preconditions.checkNotNull(appDelegate, "AppDelegate can't be null.");
        return appDelegate.getAppComponent();
    }
}
