/*
 * Drives the splash screen: a countdown started by the view, once it fires while the screen is
 * resumed, runs the root, emulator and first-launch checks in that order, and stops at the first
 * check that asks the view to show a prompt. When all checks pass, the ad is requested,
 * third-party SDKs are initialized, and a second 2-second timer either opens a Flutter ad page and
 * finishes the activity or sends the view to the main tab. Privacy and user-agreement links come
 * from the start service as key-value entries, are kept in fields and are opened through
 * ACTION_VIEW intents. Each timer's subscription is held in disposableTime1 or disposableTime2 and
 * in rxManage, so a new countdown replaces a pending one.
 */
package com.mirenor.librarys.start.ui.welcome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flutter_bmfbase.BmfContextHelper;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.mirenor.librarys.base.arouter.provider.DownloadService;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.arouter.provider.StartService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.bean.em.ActivityLifeCycleEnum;
import com.mirenor.librarys.base.bean.http.ConstantValueBean;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.di.ActivityScope;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.impl.ICacheResponse;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.imwebsocket.ImHelper;
import com.mirenor.librarys.imwebsocket.OnImLoginListener;
import com.mirenor.librarys.imwebsocket.bean.ImUser;
import com.mirenor.librarys.oss.OSSHelper;
import com.mirenor.librarys.push.PushHelper;
import com.mirenor.librarys.start.http.ADBean;
import com.mirenor.librarys.start.http.HttpUtils;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WelcomePresenter extends BaseRxPresenterImpl<WelcomeContract.View>
        implements WelcomeContract.Presenter {
    protected Application app;
    protected Activity activityContext;
    protected UserInfoHelper userInfoHelper;
    /**
     * Subscription of the startCountdown timer; when a new countdown subscribes, the old one is
     * disposed first.
     */
    protected Disposable disposableTime1;
    /**
     * Subscription of the 2-second jump timer from isNeedGoGuide; stopJump disposes it to cancel
     * the pending jump.
     */
    protected Disposable disposableTime2;
    /**
     * Ordinal of ActivityLifeCycleEnum last passed to recordLifeCycle; the startCountdown tick
     * goes on only when it equals onResume.
     */
    protected int lifeCycle;

    /**
     * Set by getADData from the cache or the network and read when the 2-second timer fires; if it
     * is still null then, the view is sent to the main tab.
     */
    protected ADBean adBean;

    /**
     * These services are filled by ARouter.inject in the constructor and stay null until then.
     */
    @Autowired(name = "/start/StartService")
    StartService startService;
    @Autowired(name = "/webview/WebviewService")
    WebviewService webviewService;

    @Autowired(name = "/record/RecordService")
    RecordService recordService;

    @Autowired(name = "/base/DownloadService")
    DownloadService downloadService;

    @Autowired(name = "/maintab/MainKjService")
    MainKjService mainKjService;

    private SharedPreferences sharedPreferences;

    @SuppressLint("WrongConstant")
    @Inject
    public WelcomePresenter(Application application, Activity activityContext, UserInfoHelper userInfoHelper) {
        this.app = application;
        this.activityContext = activityContext;
        this.userInfoHelper = userInfoHelper;
        // Must run before any method that uses the @Autowired services, because this call is what
        // assigns them.
        ARouter.getInstance().inject(this);
        editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);

        mKV = app.getSharedPreferences("login", Context.MODE_APPEND);
        mEditor = mKV.edit();
    }

    /**
     * 是否跳转至向导页
     */
    @Override
    public void isNeedGoGuide() {
        // The ad request starts before the timer, so its result has up to 2000 ms to land in
        // adBean.
        getADData();
        initThird();
        //flutter启动广告页
        TimerUtils.timerCountdown(2000L, new TimerUtils.ITimerUtils() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disposing the previous subscription keeps only one jump pending if isNeedGoGuide
                // is called again.
                if (disposableTime2 != null && !disposableTime2.isDisposed()) {
                    disposableTime2.dispose();
                }
                disposableTime2 = d;
                rxManage.add(disposableTime2);
            }

            @Override
            public void onNext(Long number) {
                // An isShow of 1 shows the ad: it is serialized to JSON under adentity_data for
                // the Flutter page, and finishing the activity removes the splash from the back
                // stack.
                if (adBean != null && adBean.getIsShow() == 1) {
                    //flutter启动广告页
                    Map<String, Object> mediaParams = new HashMap<>();
                    mediaParams.put("adentity_data", new Gson().toJson(adBean));
                    mainKjService.jumpToFlutter("flutter://advertisement", mediaParams);
                    activityContext.finish();
                }else{//没广告
                    mView.goMainTabActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 初始化第三方SDK
     */
    @Override
    public void initThird() {
        LogUtils.e("初始化第三方SDK");
        // Subscribers are notified before any of the SDK initializers below run.
        RxBus.getInstance().post("initThird", "initThird");
        initBaidu(app);
        initOssHelper(app);
        initPolyv();
        initJPush(app);
        initDownload();
        initKuaiDaIm(app);

    }

    /**
     * 开始倒计时,结束时若页面处于前台则进行运行环境检测
     *
     * @param second 倒计时毫秒数
     */
    @Override
    public void startCountdown(int second) {
        TimerUtils.timerCountdown(second, new TimerUtils.ITimerUtils() {
            @Override
            public void onSubscribe(Disposable d) {
                if (disposableTime1 != null && !disposableTime1.isDisposed()) {
                    disposableTime1.dispose();
                }
                // Uses the same replace-on-subscribe scheme as the jump timer, and rxManage also
                // holds the subscription.
                disposableTime1 = d;
                rxManage.add(disposableTime1);
            }

            @Override
            public void onNext(Long number) {
                // A tick that arrives while the screen is not resumed is dropped, so the checks
                // and the jump wait until another countdown is started.
                if (lifeCycle == ActivityLifeCycleEnum.onResume.ordinal()) {
                    rxManage.post("flutter://host", IPHelper.getInstance().getEnvironment());
                    checkIsRootEnvironment();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 用于判定回到WelcomeActivity时生命周期,传入数值代表枚举引用{ActivityLifeCycleEnum}类中
     *
     * @param lifeCycle
     */
    @Override
    public void recordLifeCycle(int lifeCycle) {
        // Only the value stored when the startCountdown tick arrives matters, not the value at the
        // moment the countdown started.
        this.lifeCycle = lifeCycle;
    }


    /**
     * 获取广告栏数据
     */
    @Override
    public void getADData() {
        // On first launch no ad is requested and adBean stays null; on that path
        // checkIsFirstRunApp shows the privacy prompt instead.
        if (AppUtils.isFirstOpenApp(activityContext)) return;
        HttpUtils.getADData(activityContext,  userInfoHelper.getAccess_token(), new ICacheResponse<ADBean>() {
            @Override
            public void onSuccess(ADBean response) {
                // Both the cache and the network callback overwrite adBean, so whichever arrives
                // later wins.
                adBean = response;
            }

            @Override
            public void onCache(ADBean response) {
                adBean = response;
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 获取隐私和使用协议
     */
    @Override
    public void getConstantValueData() {
        if (AppUtils.isFirstOpenApp(activityContext)) return;
        // Clears OkGo's stored responses before this request is made.
        CacheManager.getInstance().clear();
        startService.getConstantValueData(activityContext,  userInfoHelper.getAccess_token(), CacheMode.DEFAULT, new ICacheResponse<List<ConstantValueBean>>() {
            @Override
            public void onSuccess(List<ConstantValueBean> listCache) {
                processingData(listCache,0);
            }

            @Override
            public void onCache(List<ConstantValueBean> listCache) {

            }

            @Override
            public void onError(String message) {
                // A failure only shows a toast; nothing is retried.
                mView.showToast(message);
            }
        });
    }

    private String fuwuUrl;
    private String yinsiUrl;
    private SharedPreferences.Editor editor;
    /**
     * Scans the entries for a ckey equal to noback; a match for 1014 stores its cvalue in
     * yinsiUrl, a match for 1006 stores it in fuwuUrl, and each match opens that URL with
     * ACTION_VIEW. Example: entries [(1006, u1), (1014, u2)] with noback 1014 store u2 and open it
     * once. Two entries with the same key would open two views and keep the last URL. An empty
     * list opens nothing and leaves both fields unchanged.
     */
    private void processingData(List<ConstantValueBean> listCache, int noback) {
        for (ConstantValueBean constantValueBean : listCache) {
            if (constantValueBean.getCkey() == noback) {
                if (noback == 1014) {
                    yinsiUrl = constantValueBean.getCvalue();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(yinsiUrl);
                    intent.setData(content_url);
                    activityContext.startActivity(intent);
                } else if (noback == 1006) {
                    fuwuUrl = constantValueBean.getCvalue();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(fuwuUrl);
                    intent.setData(content_url);
                    activityContext.startActivity(intent);
                }
            }
        }
    }

    private SharedPreferences.Editor mEditor;
    private SharedPreferences mKV;

    /**
     * 拿隐私和用户协议底部alter中的文字的url
     *
     * @param Key
     */
    @Override
    public void getUrl(int Key) {
        //已拿到过对应的url则直接打开
        if (Key == 1014) {
            // A URL stored by an earlier processingData call is reused without a network request.
            if (!TextUtils.isEmpty(yinsiUrl)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(yinsiUrl);
                intent.setData(content_url);
                activityContext.startActivity(intent);
                return;
            }
        } else {
            if (Key == 1006) {
                if (!TextUtils.isEmpty(fuwuUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(fuwuUrl);
                    intent.setData(content_url);
                    activityContext.startActivity(intent);
                    return;
                }

            }
        }
        //没拿到要重新拿
        startService.getConstantValueData(activityContext, userInfoHelper.getAccess_token(), CacheMode.NO_CACHE, new ICacheResponse<List<ConstantValueBean>>() {
            @Override
            public void onSuccess(List<ConstantValueBean> listCache) {
                // Key reaches this point when its URL is not stored yet, or when it is neither
                // 1014 nor 1006; in the second case processingData opens nothing.
                processingData(listCache, Key);
            }

            @Override
            public void onCache(List<ConstantValueBean> listCache) {

            }

            @Override
            public void onError(String message) {
                mView.showToast(message);
            }
        });

    }

    @Override
    public void goPrivacyagreements() {
        // 1014 selects yinsiUrl in both getUrl and processingData.
        getUrl(1014);
    }

    @Override
    public void gouUseragreements() {
        // 1006 selects fuwuUrl in both getUrl and processingData.
        getUrl(1006);
    }

    /**
     * 初始化百度SDK
     */
    private void initBaidu(Application sContext) {
        //崩溃日志上报
        CrashReport.initCrashReport(sContext, "YOUR_BUGLY_APP_ID", true);
        // The Flutter map plugin's static context is set before the map SDK is initialized.
        BmfContextHelper.sContext = sContext;
        //百度地图
        SDKInitializer.initialize(sContext);
        //百度移动统计
        StatService.setDebugOn(true);
        //页面事件自动采集
        StatService.autoTrace(sContext, true, false);
    }

    /**
     * 初始化OSS Helper
     */
    protected void initOssHelper(Application application) {
        // OSS setup runs on a plain background thread, so it may still be in progress after
        // initThird returns; the other initializers are called on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSHelper.getInstance().init(application, IPHelper.getInstance().getFTPHost());
            }
        }).start();
    }

    /**
     * 初始化保利威视
     */
    protected void initPolyv() {
        recordService.initPolyvCilent();
    }

    /**
     * 初始化极光推送
     */
    protected void initJPush(Application application) {
        PushHelper.getInstance().init(application);
    }

    /**
     * 初始化视频下载
     */
    protected void initDownload() {
        downloadService.reset();
    }

    /**
     * 快答im 初始化
     *
     * @param app
     */
    protected void initKuaiDaIm(Application app) {
        ImHelper.getInstance().init(app);
        ImHelper.getInstance().registerOnImLoginListener(new OnImLoginListener() {
            @Override
            public void onLoginSuccess(ImUser imUser) {
                // Reads the stored user info, overlays the IM user's id, nickname and priv, sets
                // initKuaida to 1 and writes the record back; a failed login changes nothing.
                SaveBaseUserInfo saveBaseUserInfo = AppUtils.getAppComponent(app).getUserInfoHelper().getUserInfo();
                saveBaseUserInfo.set_id(imUser.get_id());
                saveBaseUserInfo.setNick_name(imUser.getNick_name());
                saveBaseUserInfo.setPriv(imUser.getPriv());
                saveBaseUserInfo.setInitKuaida(1);//1登录成功
                AppUtils.getAppComponent(app).getUserInfoHelper().setUserInfo(saveBaseUserInfo);
            }

            @Override
            public void onLoginFailed(String message) {
            }
        });
    }

    /**
     * ROOT环境检测
     */
    @Override
    public void checkIsRootEnvironment() {
        // Each check either shows a prompt and ends the chain or hands on to the next one: root,
        // then emulator, then first run.
        if (EasyProtectorLib.checkIsRoot()) {
            mView.showRootTips();
        } else {
            checkIsInEmulatorEnvironment();
        }
    }

    /**
     * 模拟器检测
     */
    @Override
    public void checkIsInEmulatorEnvironment() {
        // The emulator name given to the callback is ignored; only the boolean result decides.
        if (EasyProtectorLib.checkIsRunningInEmulator(activityContext, new EmulatorCheckCallback() {
            @Override
            public void findEmulator(String emulatorName) {
            }
        })) {
            mView.showInEmulatorTips();
        } else {
            checkIsFirstRunApp();
        }
    }

    /**
     * 检测是否为软件首次启动
     */
    @Override
    public void checkIsFirstRunApp() {
        // On first launch the privacy agreement is shown instead of going on, so this chain
        // reaches isNeedGoGuide only on later launches.
        if (AppUtils.isFirstOpenApp(activityContext)) {
            mView.showPrivacyagreements();
        } else {
            isNeedGoGuide();
        }
    }

    /**
     * 停止跳转
     */
    @Override
    public void stopJump() {
        // Only the 2-second jump timer is cancelled; the countdown held in disposableTime1 keeps
        // running.
        if (disposableTime2 != null && !disposableTime2.isDisposed()) {
            disposableTime2.dispose();
        }
    }

}
