/*
 * Sets up the student app's process-wide state. onCreate builds the Dagger AppComponent, hands
 * ARouter its route classes before ARouter.init, starts FlutterBoost, the AppDelegate of
 * com.mirenor.librarys and its download bridge, and adds a cookie-catching interceptor to OkGo's
 * client. The logged-in user is cached in memory and mirrored as JSON in preferences, and the
 * token, id and login checks derive from it. Location fixes are posted on RxManage, and a
 * lifecycle counter tracks live activities.
 */
package com.belvezo.answer.student.application;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.component.DaggerAppComponent;
import com.belvezo.answer.student.di.module.AppModule;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.rxbean.LocationBean;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.okgo.OkGo;
import com.mirenor.librarys.base.delegate.AppDelegate;
import com.mirenor.librarys.main.fboost.DownloadMethodCall;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 学生端Application：建立全局依赖（AppComponent），保存登录用户，提供定位（结果以rx标签"RX_DingWei"发出）
 */
public class StudentApplication extends AnchorApplication {

    /**
     * Preference key under which setUserInfo stores the user as JSON and getUserInfo reads it.
     */
    private static final String KEY_USER_INFO = "saveBaseUserInfo";
    /** The route classes that arouter-compiler writes, checked in, and arouter-api's own. */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    /**
     * Set in onCreate; null until then.
     */
    private static StudentApplication instance;
    /**
     * Built in onCreate; getUserInfo and setUserInfo go through it, so they must not run before
     * onCreate.
     */
    private static AppComponent appComponent;

    /**
     * In-memory copy of the stored user, loaded lazily by getUserInfo and replaced by setUserInfo.
     */
    private SaveBaseUserInfo userInfo;
    /**
     * Created on the first startDingWei; requestDingWei and stopDingWei do nothing while it is
     * null.
     */
    private LocationClient locationClient;
    private RxManage rxManage;
    /** The newer version's part of the app (com.mirenor.librarys): its component and modules. */
    private AppDelegate newerApp;
    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount;

    public static StudentApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component is built before registerRoutes and the libraries start.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        rxManage = new RxManage();
        TCAgent.init(this);
        // registerRoutes runs before ARouter.init, so the route classes are already handed over
        // when ARouter initialises.
        registerRoutes();
        ARouter.init(this);
        FlutterBoost.instance().init(this);
        newerApp = new AppDelegate(this);
        // The delegate gets the base context first and then onCreate, following an Application's
        // own attach-then-create order.
        newerApp.attachBaseContext(getBaseContext());
        newerApp.onCreate(this);
        DownloadMethodCall.getInstance().initDownload(this);
        // OkGo is initialised first, then its client is rebuilt with the interceptor and set back,
        // so every OkGo request passes PicCodeCookieInterceptor.
        OkGo.getInstance().init(this).setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new PicCodeCookieInterceptor())
                .build());
        registerActivityLifecycleCallbacks(new ActivityCounter());
    }

    /**
     * The newer version's part of the app, whose component its screens use (AppUtils.getAppComponent).
     */
    public AppDelegate getNewerApp() {
        return newerApp;
    }

    /**
     * Hands ARouter its route classes as its arouter-register build plugin does (LogisticsCenter's
     * register), since its other way, scanning the app's dex files, finds none on the JVM.
     */
    private static void registerRoutes() {
        try {
            // The private static register(String) is looked up once and made accessible; each name
            // is then passed to it in array order.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method or a failing call stops startup with IllegalStateException rather
            // than letting ARouter start without these routes.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 当前登录用户，没有登录时为null；保存在"userInfo"偏好文件中，重启后仍在
     */
    public SaveBaseUserInfo getUserInfo() {
        if (userInfo == null) {
            // The empty default means nothing is stored; userInfo then stays null and the next
            // call reads the preferences again.
            String json = (String) getAppComponent().sharedPreferencesUtil().getObject(KEY_USER_INFO, "");
            if (json.length() > 0) {
                userInfo = new Gson().fromJson(json, SaveBaseUserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * Stores the logged-in user; null logs out.
     */
    public void setUserInfo(SaveBaseUserInfo userInfo) {
        this.userInfo = userInfo;
        SharepreferenceUtil prefs = getAppComponent().sharedPreferencesUtil();
        if (userInfo == null) {
            // Logging out removes the key instead of storing null, so getUserInfo falls back to
            // its empty default afterwards.
            prefs.remove(KEY_USER_INFO);
        } else {
            prefs.put(KEY_USER_INFO, new Gson().toJson(userInfo));
        }
        prefs.commit();
    }

    /**
     * The older version's screens ask for their personal-settings and log-in screens and the user page's address here.
     */
    @Override
    public Class userSettingActivity() {
        return com.belvezo.answer.activity.setting.PersonalSettingActivity.class;
    }

    /** Where the older version's user page (FansInfoActivity) reads a user's questions. */
    @Override
    public String getFansUrl() {
        return "http://api.qaservice.example/topics/fansInfo";
    }

    /** The older version's screens open a question's chat here: the main version's chat, with its evaluation. */
    @Override
    public Class getChatActivity() {
        return com.belvezo.answer.student.ui.chat.ChatActivity.class;
    }

    @Override
    public Class loginActivity() {
        return com.belvezo.answer.activity.login.LoginActivity.class;
    }

    /** The student app registers its users: the older log-in shows its register button. */
    @Override
    public boolean isRegister() {
        return true;
    }

    public String getAccess_token() {
        SaveBaseUserInfo user = getUserInfo();
        // A missing user and a null token both give an empty string, which isLogin reads as logged
        // out.
        return user == null || user.getAccess_token() == null ? "" : user.getAccess_token();
    }

    public int getUser_id() {
        SaveBaseUserInfo user = getUserInfo();
        // Gives 0 when nobody is logged in.
        return user == null ? 0 : user.get_id();
    }

    public boolean isLogin() {
        // Login is judged only by a non-empty token, not by the user id.
        return getAccess_token().length() > 0;
    }

    /**
     * Whether any screen of the app is alive.
     */
    public boolean isRunning() {
        // The count rises in onActivityCreated and falls in onActivityDestroyed, so stopped
        // screens still count: two created and one destroyed gives 1, true.
        return activityCount > 0;
    }

    /**
     * 开启定位
     */
    public void startDingWei() {
        // The client and its listener are created once; later calls only start it again, so one
        // listener is registered however often this runs.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Each fix is reduced to latitude and longitude and posted under RX_DingWei to
                    // RxManage's subscribers.
                    rxManage.post("RX_DingWei", new LocationBean(location.getLatitude(), location.getLongitude()));
                }
            });
        }
        locationClient.start();
    }

    /**
     * 请求一次定位
     */
    public void requestDingWei() {
        if (locationClient != null) {
            locationClient.requestLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopDingWei() {
        if (locationClient != null) {
            // Stopping keeps the client, so a later startDingWei restarts the same one.
            locationClient.stop();
        }
    }

    /**
     * 获取图片验证码时，保存服务器返回的cookie（Constant.COOKIE），发短信验证码时带上
     */
    private static class PicCodeCookieInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request goes on unchanged; only the response's headers are read.
            Response response = chain.proceed(chain.request());
            String cookie = response.header("Set-Cookie");
            // A cookie is kept only while Constant.isGetPicCode is set, and the flag is cleared at
            // once, so only the first response with Set-Cookie after the flag is raised is
            // captured.
            if (Constant.isGetPicCode && cookie != null) {
                Constant.COOKIE = cookie;
                Constant.isGetPicCode = false;
            }
            return response;
        }
    }

    /**
     * Only creation and destruction change activityCount; the other callbacks are empty.
     */
    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
