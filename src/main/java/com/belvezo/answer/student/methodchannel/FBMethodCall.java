/*
 * Connects one Flutter engine to native Android features over a single MethodChannel. init
 * registers one handler that switches on the incoming method name, reads that call's arguments and
 * does the native work: map routing, login and user state, payment, third-party SDK setup,
 * web-core checks and downloads, notification and settings screens, RSA encryption, directory
 * migration and APK install. Each branch then answers through the result callback. The class is a
 * lazily created singleton, and init must run before sendEvent or any dialog callback, because
 * they use the methodChannel field it assigns. Slow work runs on background threads and answers
 * later, and the web-core branch keeps its dialogs and download percentages in instance fields so
 * that repeated calls see the same state.
 */
package com.belvezo.answer.student.methodchannel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.gensee.common.ServiceType;
import com.google.gson.Gson;
import com.mirenor.librarys.main.utils.PayHelper;
import com.mirenor.librarys.base.bean.http.PayBean;
import com.mirenor.librarys.base.bean.http.PayEntry;
import com.mirenor.librarys.base.bean.http.RsaKey;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.ui.view.dialog.SampleDialog;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.EncryptUtil;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.ThrowableUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.imwebsocket.ImHelper;
import com.mirenor.librarys.imwebsocket.OnImLoginListener;
import com.mirenor.librarys.oss.OSSHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.QbSdk;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * des:flutter端调用原生方法的处理类
 **/
public final class FBMethodCall {

    /**
     * Method name for the web-core check; its url argument selects between the debug-tool download
     * flow and the core-update flow.
     */
    private static final String X5_CHECK = "x5Check";
    private static final String X5_CHECK_URL = "url";

    /**
     * The install branch passes the md5_str argument and a File built from file_path to
     * FileUtils.installApk and returns its boolean.
     */
    private static final String _INSTALL_APK = "install_apk";//安装apk
    private static final String _MAP_KEY_FILE_PATH = "file_path";//apk文件路径
    private static final String _MAP_KEY_MD5_STR = "md5_str";//文件md5

    private static final String _INIT_LOGIN_TODO = "init_login_todo";//清除登录状态

    private static final String _INIT_THIRD = "init_third";//第三方初始化

    /**
     * All five route arguments are read through toString before parsing, so Flutter may send
     * either numbers or numeric strings.
     */
    private static final String _OPEN_BAIDUMAP = "openBaiduMap";//开启百度地图
    /**
     * A start longitude and latitude that are both 0 or below make openBaiduMap leave out the
     * start point.
     */
    private static final String _MAP_KEY_STARTLONGITUDE = "startLongitude";//起始点经度	startLongitude	double	0或1	起始点经度
    private static final String _MAP_KEY_STARTLATITUDE = "startLatitude";//起始点纬度	startLatitude	double	0或1	起始点纬度
    private static final String _MAP_KEY_ENDLONGITUDE = "endLongitude";//终点经度	endLongitude	double	1	终点经度
    private static final String _MAP_KEY_ENDLATITUDE = "endLatitude";//终点纬度	endLatitude	double	1	终点纬度
    private static final String _MAP_KEY_ENDNAME = "endname";//终点位置名称	endname	String	1	终点位置名称

    /**
     * The JSON user record travels under the setUserInfoKey argument, and Gson maps it onto
     * SaveBaseUserInfo.
     */
    private static final String LOGIN_USERINFO = "loginUserInfo";//登录记录用户信息

    /**
     * The payment payload is one JSON string under order_payEntity_Json, parsed with org.json
     * rather than Gson.
     */
    private static final String _ORDER_PAY = "order_pay";//支付
    private static final String _MAP_ORDER_PAYENTITY_JSON = "order_payEntity_Json";//支付信息json key

    //发送webview跳转url地址
    private static final String _SEND_WEBVIEW_GO_URL = "send_webview_goUrl";

    /**
     * Uses the same setUserInfoKey argument as the login call but only stores the record.
     */
    private static final String SET_USERINFO = "setUserInfo";//设置用户信息通知原生

    /**
     * Expects imageName and defType arguments and answers with PNG bytes.
     */
    private static final String GET_NATIVE_IMAGE = "getImageResource";//获取原生图片资源

    //获取手机GPS服务是否已经开启
    private static final String _GPS_SERVICE_ENABLED = "isGPSServiceEnabled";

    /**
     * Text sent with the live-log diagnostic report.
     */
    private static final String _MAP_DESC = "desc";//反馈字段

    //Rsa加密
    private static final String _GET_RSAENCRYPT = "getRsaEncrypt";
    /**
     * Plain text to encrypt; it is passed to EncryptUtil together with the key parsed from the
     * next argument.
     */
    private static final String _MAP_KEY_GET_RSAENCRYPT_CONTENT = "getRsaEncryptContent";//value明文字符串
    private static final String _MAP_KEY_GET_RSAENCRYPT_RSAKEY = "getRsaEncryptRsaKey";//RASKey json串

    /**
     * Moves three old download directories into the app's external files directory.
     */
    private static final String SYS_FILES = "sysFiles";//系统文件转移


    private Disposable disposableTime1;

    private FBMethodCall() {
    }

    /**
     * volatile makes the double-checked lock in getInstance correct: a thread that sees a non-null
     * reference also sees the finished object.
     */
    static volatile FBMethodCall instance;

    //FBMethodCall的构造方法设置为私有的即可实现从外部无法创建出FBMethodCall实例对象
    public static FBMethodCall getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (FBMethodCall.class) {
                if (null == instance) {
                    instance = new FBMethodCall();
                }
            }
        }
        return instance;
    }

    /**
     * Only the static reference is cleared. The next getInstance builds a new object whose
     * methodChannel stays null until init runs again.
     */
    public void destroy() {
        instance = null;
    }

    /**
     * Assigned in init and used by sendEvent and by the update dialog's cancel button, which
     * pushes a url back to Dart.
     */
    private MethodChannel methodChannel;

    /**
     * The Dart side must open a MethodChannel with exactly this name; otherwise its calls never
     * reach the handler registered in init.
     */
    private static final String CHANNEL_NAME = "hq.flutter.io/kj";

    private static final String SET_ENVIRONMENT = "setEnvironment";
    /**
     * Integer argument that the setEnvironment call hands to IPHelper together with the
     * application.
     */
    private static final String MAP_SET_ENVIRONMEN_TYPE = "setEnvironmentType";

    private static final String _MAP_SET_USERINFO_JSON = "setUserInfoKey";

    private static final String TAG_CLOSEAPP = "closeApp";

    private static final String _UPLOAD_LIVE_LOG = "uploadLiveLog";

    /**
     * Answers whether notifications are enabled for the app as a whole.
     */
    private static final String CHECK_NOTIFY_SETTING = "checkNotifySetting";
    private static final String GO_NOTIFY_SETTING = "goNotifySetting";

    /**
     * Opens the app's details page in system settings from the application context.
     */
    private static final String GO_AUTHORITY_SETTING = "goAuthoritySetting";

    /**
     * 初始化 方法调用类
     *
     * @param app
     * @param activity
     * @param flutterEngine
     */
    public void init(final Application app, final Activity activity, FlutterEngine flutterEngine) {
        // The channel sits on the given engine's DartExecutor, so only Dart code running in that
        // engine can reach this handler.
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_NAME);

        // The lambda captures app and activity. Dialogs, payment and the notification screen need
        // the activity; the rest use the application.
        MethodChannel.MethodCallHandler methodCallHandler = (call, result) -> {
            String methodName = call.method;
            Object parameter = call.arguments;
            LogUtils.w("call.method=" + methodName);
            LogUtils.w("call.arguments=" + parameter);
            // Method names that match no case fall to the default branch, which only logs.
            switch (methodName) {
                case _OPEN_BAIDUMAP://展示百度地图
                    // Each coordinate is parsed from its string form, so 116.4 and "116.4" both
                    // give 116.4 before the values go to openBaiduMap.
                    double startLongitude = Double.valueOf(call.argument(_MAP_KEY_STARTLONGITUDE).toString()).doubleValue();
                    double startLatitude = Double.valueOf(call.argument(_MAP_KEY_STARTLATITUDE).toString()).doubleValue();
                    double endLongitude = Double.valueOf(call.argument(_MAP_KEY_ENDLONGITUDE).toString()).doubleValue();
                    double endLatitude = Double.valueOf(call.argument(_MAP_KEY_ENDLATITUDE).toString()).doubleValue();
                    String endname = call.argument(_MAP_KEY_ENDNAME).toString();
                    openBaiduMap(app, startLongitude, startLatitude, endLongitude, endLatitude, endname);
                    // Answers true once the route request has been made, because openBaiduMap
                    // catches its own exceptions.
                    result.success(true);
                    break;
                case SET_ENVIRONMENT://设置环境变量
                    // The argument is unboxed into an int, so Flutter must send an integer for
                    // this key.
                    int setEnvironmentType = call.argument(MAP_SET_ENVIRONMEN_TYPE);
                    IPHelper.getInstance().setEnvironment(setEnvironmentType, app);
                    result.success(true);
                    break;
                case LOGIN_USERINFO://登录记录用户信息
                    String args = call.argument(_MAP_SET_USERINFO_JSON);
                    Gson gson = new Gson();
                    SaveBaseUserInfo userInfo = gson.fromJson(args, SaveBaseUserInfo.class);
                    // Every in-flight OkGo request is cancelled before the new user is stored, so
                    // no request started under the previous session finishes after the switch.
                    OkGo.getInstance().cancelAll();
                    AppUtils.getAppComponent(app).getUserInfoHelper().login(userInfo);
                    result.success(true);
                    break;
                case _INIT_LOGIN_TODO://清除登录状态
                    // Logout order: cancel requests, clear all stored cookies, then log out only
                    // if a user is currently logged in.
                    OkGo.getInstance().cancelAll();
                    OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
                    if (AppUtils.getAppComponent(app).getUserInfoHelper().isLogin()) {
                        AppUtils.getAppComponent(app).getUserInfoHelper().logout();
                    }
                    result.success(true);
                    break;
                case TAG_CLOSEAPP:
                    break;
                case _INIT_THIRD://第三方初始化
                    // Privacy consent is recorded before the map SDK is initialized. IM setup, OSS
                    // setup on its own thread and the web-core environment follow.
                    SDKInitializer.setAgreePrivacy(app, true);
                    SDKInitializer.initialize(app);
                    initKuaida(app);
                    initOssHelper(app);
                    initX5WebView(app);
                    result.success(true);
                    break;
                case _ORDER_PAY://跳转支付
                    try {
                        String payEntityJson = call.argument(_MAP_ORDER_PAYENTITY_JSON);
                        // JSONObject.getString also returns numbers as strings, so payWay may be 4
                        // or "4"; both parse to 4 and select the app-pay entry with the result
                        // string.
                        JSONObject object = new JSONObject(payEntityJson);
                        int payWay = Integer.parseInt(object.getString("payWay"));
                        PayBean payBean = new PayBean();
                        // Only payWay 4 sets a pay entry and payment string here; other values go
                        // to PayHelper without them.
                        if (payWay == 4) {
                            payBean.setPayEntry(PayEntry.ALIAPPPAY);
                            payBean.setAliPayStr(object.getString("result"));
                        }

                        // tradeNo is used both as the order number and as the trade number.
                        payBean.setOrderId(Long.parseLong(object.getString("orderId")));
                        payBean.setOrderNo(object.getString("tradeNo"));
                        payBean.setSubOrderId(object.getString("subOrderId"));
                        payBean.setTradeNo(object.getString("tradeNo"));
                        PayHelper.getInstance().pay(activity, payBean);
                        result.success(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.success(true);
                    }
                    break;
                case X5_CHECK://检查X5内核
                    // A core version of 0 leads into the dialog flows below; any other version
                    // answers true at once.
                    if (QbSdk.getTbsVersion(activity) == 0) {
                        String url = call.argument(X5_CHECK_URL);
                        String[] PERMISSIONS_Bluetooth = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                        // Only an exact match on this url enters the debug-tool flow, which
                        // downloads the package but does not install it. Any other url enters the
                        // core-update flow.
                        if (url.equals("https://debugtbs.qq.com/")) {
                            // jinduDownload reaches 100 only through the progress callback, so an
                            // earlier complete download in this instance answers true without a
                            // dialog.
                            if (jinduDownload == 100) {
                                result.success(true);
                            } else {
                                // The pending result is answered from this dialog's buttons:
                                // cancel answers false, a finished download answers true and an
                                // error answers false.
                                downloadDialog = new SampleDialog(activity, "您的浏览器调试工具需要升级，建议请您立即升级", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downloadDialog.dismiss();
                                        result.success(false);
                                    }
                                }, "升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Progress above 0 means a download is running, so another
                                        // tap only shows a toast. At 0 the tap starts the
                                        // download.
                                        if (jinduDownload == -1) {
                                            ToastUtils.showToast(activity, "正在更新，请耐心等待");
                                        } else if (jinduDownload == 100) {
                                            result.success(true);
                                            downloadDialog.dismiss();
                                        } else if (jinduDownload > 0) {
                                            ToastUtils.showToast(activity, "正在更新，请耐心等待");
                                        } else {
                                            // The file is saved as x5.tbs.apk in a tbs folder
                                            // under the app-specific external files directory, and
                                            // is overwritten on each download.
                                            String destFileDir = activity.getExternalFilesDir(null).getPath() + "/tbs";
                                            LogUtils.w("ktkt-destFileDir-" + destFileDir);
                                            OkGo.<File>get("https://download.example/app/x5tbs/start44286_2/x5.tbs.apk").tag(activity).cacheMode(CacheMode.NO_CACHE).execute(new FileCallback(destFileDir, "x5.tbs.apk") {
                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    downloadDialog.setTvRightString("已完成");
                                                    result.success(true);
                                                    downloadDialog.dismiss();
                                                }

                                                @Override
                                                public void onError(Response<File> response) {
                                                    result.success(false);
                                                    downloadDialog.dismiss();
                                                    ThrowableUtils.overallThrowable(response, activity);
                                                }

                                                @Override
                                                public void downloadProgress(Progress progress) {
                                                    // Size times 100 is multiplied before dividing so
                                                    // integer division does not floor to 0. For example,
                                                    // 512000 of 2048000 bytes gives 25.
                                                    jinduDownload = Integer.valueOf((progress.currentSize * 100 / progress.totalSize) + "");
                                                    downloadDialog.setTvRightString("进度:" + jinduDownload + "%");
                                                }
                                            });
                                        }
                                    }
                                });
                                downloadDialog.show();
                            }

                        } else {
                            // When the update dialog already exists, the call answers true only if
                            // that dialog is closed. While it is showing, this call sends no
                            // answer.
                            if (upDialog != null) {
                                if (!upDialog.isShowing()) {
                                    result.success(true);
                                }
                            } else {
                                // Cancel does not answer the result. It sends the url back to Dart
                                // as a send_webview_goUrl call and closes the dialog.
                                upDialog = new SampleDialog(activity, "您的浏览器内核版本太旧\n建议请您立即升级\n如果长时间处于『准备中』\n您可点击取消，下次重新升级即可", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        methodChannel.invokeMethod(_SEND_WEBVIEW_GO_URL, url);
                                        upDialog.dismiss();
                                    }
                                }, "升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // jindu at 100 means the core was downloaded and
                                        // installed, so the button restarts the app to load it.
                                        // Above 0 a download is running, and 0 starts one.
                                        if (jindu == -1) {
                                            ToastUtils.showToast(activity, "正在更新，请耐心等待");
                                        } else if (jindu == 100) {
                                            upDialog.dismiss();
                                            AppUtils.restartApplication(activity);
                                        } else if (jindu > 0) {
                                            ToastUtils.showToast(activity, "正在更新，请耐心等待");
                                        } else {
                                            ToastUtils.showToast(activity, "即将开始本地下载，请耐心等待");
                                            String destFileDir = activity.getExternalFilesDir(null).getPath() + "/tbs";
                                            OkGo.<File>get("https://download.example/app/x5tbs/start44286_2/x5.tbs.apk").tag(activity).cacheMode(CacheMode.NO_CACHE).execute(new FileCallback(destFileDir, "x5.tbs.apk") {

                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    LogUtils.i("ktkt-getPath-" + response.body().getPath());

                                                    // Installs the web core from the downloaded file's
                                                    // path. The version is logged afterwards to show
                                                    // whether the install took effect.
                                                    QbSdk.installLocalTbsCore(app, 46249, response.body().getPath());

                                                    LogUtils.i("ktkt-getTbsVersion-" + QbSdk.getTbsVersion(activity));

                                                    // The text changes only while the dialog is visible.
                                                    // After that, the right button reads close, and
                                                    // tapping it at jindu 100 restarts the app.
                                                    if (upDialog != null && upDialog.isShowing()) {
                                                        upDialog.setTvContentString("浏览器内核更新完成\n点击关闭按钮\n关闭APP后重新打开即可正常使用");
                                                        upDialog.setTvRightString("关闭");
                                                    }


                                                }

                                                @Override
                                                public void onError(Response<File> response) {
                                                    ThrowableUtils.overallThrowable(response, activity);
                                                }

                                                @Override
                                                public void downloadProgress(Progress progress) {
                                                    // Same percentage formula as the debug download. The
                                                    // label updates only while the dialog is showing.
                                                    jindu = Integer.valueOf((progress.currentSize * 100 / progress.totalSize) + "");
                                                    if (upDialog != null && upDialog.isShowing()) {
                                                        upDialog.setTvRightString("进度:" + jindu + "%");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                                upDialog.show();
                                // Answers false straight after showing the dialog. The download
                                // and restart then go on without a pending result.
                                result.success(false);
                            }

                        }
                    } else {
                        result.success(true);
                    }

                    break;
                case GET_NATIVE_IMAGE://获取原生图片资源
                    String imageName = call.argument("imageName");
                    String defType = call.argument("defType");
                    // getIdentifier resolves the resource id from its name and type in this
                    // package, for example imageName "logo" with defType "drawable".
                    Bitmap bitmap = BitmapFactory.decodeResource(app.getResources(), app.getResources().getIdentifier(imageName, defType, app.getPackageName()));
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality of 100 has no effect. The bytes are null
                    // when compression fails.
                    byte[] bytes = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output) ? output.toByteArray() : null;
                    result.success(bytes);
                    break;
                case _GPS_SERVICE_ENABLED:
                    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                    // 判断是否开启GPS定位服务
                    boolean isEnable = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // The answer is the string "true" or "false", not a Boolean, so the Dart side
                    // receives a String.
                    result.success(isEnable + "");
                    break;
                case _UPLOAD_LIVE_LOG://上报直播日志
                    String desc = call.argument(_MAP_DESC);
                    // The diagnostic report blocks, so it runs on the IO scheduler. The toast runs
                    // on the main thread because observeOn switches there.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            String reportResult = com.gensee.utils.GenseeLog.reportDiagonse(app, desc, ServiceType.WEBCAST, true);
                            emitter.onNext(reportResult);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // An empty report result or the REPORT_NO_FILE marker counts
                                    // as failure.
                                    if (TextUtils.isEmpty(s) || s.equals("REPORT_NO_FILE")) {
                                        ToastUtils.showToast(app, "反馈提交失败\n请重新上报~");
                                    } else {
                                        ToastUtils.showToast(app, "已提交，感谢您的反馈");
                                    }

                                }
                            });
                    // Flutter is answered with null at once, before the report finishes; the
                    // outcome is shown only as a toast.
                    result.success(null);
                    break;
                case SET_USERINFO://设置用户信息通知原生
                    String setUserInfoKey = call.argument("setUserInfoKey");
                    Gson setUserInfogson = new Gson();
                    // Unlike the login call, this stores the record without cancelling requests or
                    // calling login.
                    SaveBaseUserInfo setUserInfo = setUserInfogson.fromJson(setUserInfoKey, SaveBaseUserInfo.class);
                    AppUtils.getAppComponent(app).getUserInfoHelper().setUserInfo(setUserInfo);
                    result.success(true);
                    break;
                case CHECK_NOTIFY_SETTING:
                      NotificationManagerCompat notification = NotificationManagerCompat.from(app);
                      // Checks whether notifications are allowed at the app level; single channels
                      // are not checked.
                      boolean isOpened = notification.areNotificationsEnabled();
                      LogUtils.e("isOpened="+isOpened);
                    result.success(isOpened);
                    break;
                case GO_NOTIFY_SETTING:
                    try {
                        Intent intent2 = new Intent();
                        //直接跳转到应用通知设置的代码：
                        intent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // Android O and later get the framework's package and channel extras.
                        // Older releases get the app_package and app_uid extras instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent2.putExtra(Settings.EXTRA_APP_PACKAGE, app.getPackageName());
                            intent2.putExtra(Settings.EXTRA_CHANNEL_ID, app.getApplicationInfo().uid);
                        } else {
                            intent2.putExtra("app_package", app.getPackageName());
                            intent2.putExtra("app_uid", app.getApplicationInfo().uid);
                        }
                        activity.startActivity(intent2);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent2 = new Intent();
                        intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent2.setData(Uri.fromParts("package", app.getPackageName(), null));
                        activity.startActivity(intent2);
                    }
                    result.success(true);
                    break;
                case GO_AUTHORITY_SETTING:
                    try {
                        Intent intent2 = new Intent();
                        //跳转到应用详情设置
                        intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent2.putExtra(Settings.EXTRA_APP_PACKAGE, app.getPackageName());
                            intent2.putExtra(Settings.EXTRA_CHANNEL_ID, app.getApplicationInfo().uid);
                        } else {
                            intent2.putExtra("app_package", app.getPackageName());
                            intent2.putExtra("app_uid", app.getApplicationInfo().uid);
                        }
                        // The activity is started from the application context, which requires
                        // FLAG_ACTIVITY_NEW_TASK. The fallback sets the flag for the same reason.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(intent2);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent2 = new Intent();
                        intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent2.setData(Uri.fromParts("package", app.getPackageName(), null));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(intent2);
                    }
                    result.success(true);
                    break;
                case _GET_RSAENCRYPT:
                    String address = call.argument(_MAP_KEY_GET_RSAENCRYPT_CONTENT);
                    String rsaKeyJson = call.argument(_MAP_KEY_GET_RSAENCRYPT_RSAKEY);
                    Gson rsagson = new Gson();
                    RsaKey rsaKey = rsagson.fromJson(rsaKeyJson, RsaKey.class);
                    // Starts as an empty string, so if encryption throws, Flutter receives ""
                    // rather than an error.
                    String md5Result = "";
                    try {
                        md5Result = EncryptUtil.getRsaEncryptString(address, rsaKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result.success(md5Result);
                    break;
                case SYS_FILES://系统文件转移

                    String geisenseeOldDir = FileUtils.getGenseeDownloaderPath();
                    String polyvOldDir = FileUtils.getPolyvDownloaderPath();
                    String seeaiOldDir = FileUtils.getStudyMaterialsSeeAiPath();

                    File externalDir = app.getExternalFilesDir(null);
                    // getExternalFilesDir returns null when shared storage is unavailable. The
                    // migration then answers false, and return leaves the handler.
                    if (externalDir == null) {
                        result.success(false);
                        return;
                    }
                    String externalDirPath = externalDir.getPath();

                    File geisensFile = new File(geisenseeOldDir);
                    File polyvFile = new File(polyvOldDir);
                    File seeaiFile = new File(seeaiOldDir);

                    boolean geisensFileExist = geisensFile.exists();
                    boolean polyvFileExist = polyvFile.exists();
                    boolean seeaiFileExist = seeaiFile.exists();
                    // Nothing to migrate answers true at once, without the waiting toast.
                    if (!geisensFileExist && !polyvFileExist && !seeaiFileExist) {
                        result.success(true);
                        return;
                    }

                    ToastUtils.showToast(app, "正在同步历史数据\n请您耐心等待一段时间\n同步成功后将自动进入");

                    // Each existing directory is copied inside the external files directory and
                    // then deleted. Each step has its own try, so one failure does not stop the
                    // others, and the stream still emits true.
                    io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            try {
                                if (geisensFileExist) {
                                    com.litesuits.common.io.FileUtils.copyDirectoryToDirectory(geisensFile, new File(externalDirPath));
                                    com.litesuits.common.io.FileUtils.deleteDirectory(geisensFile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (polyvFileExist) {
                                    com.litesuits.common.io.FileUtils.copyDirectoryToDirectory(polyvFile, new File(externalDirPath));
                                    com.litesuits.common.io.FileUtils.deleteDirectory(polyvFile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (seeaiFileExist) {
                                    com.litesuits.common.io.FileUtils.copyDirectoryToDirectory(seeaiFile, new File(externalDirPath));
                                    com.litesuits.common.io.FileUtils.deleteDirectory(seeaiFile);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            emitter.onNext(true);
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // Runs on the main thread because of observeOn, where Flutter
                                    // expects result replies. Flutter waits here until all three
                                    // copies are done.
                                    result.success(aBoolean);
                                }
                            });
                    break;
                case _INSTALL_APK://安装apk
                    String md5_str = call.argument(_MAP_KEY_MD5_STR);
                    String apkPath = call.argument(_MAP_KEY_FILE_PATH);
                    File file = new File(apkPath);
                    boolean ret = FileUtils.installApk(md5_str, file, app);
                    result.success(ret);
                    break;
                default://无此类型
                    LogUtils.w("methodName不存在");
                    break;
            }
        };
        // Setting the handler replaces any earlier handler on this channel in the same engine.
        methodChannel.setMethodCallHandler(methodCallHandler);

    }

    /**
     * Dialogs and download percentages kept across calls: 0 means not started, values between 1
     * and 99 mean downloading, and 100 means done.
     */
    private SampleDialog upDialog;
    private SampleDialog perDialog;
    private SampleDialog downloadDialog;
    private int jindu = 0;
    private int jinduDownload = 0;

    /**
     * Sends a method call from native code to Dart on the same channel. It needs init to have run
     * first.
     */
    public void sendEvent(String key, Map<?, ?> map) {
        methodChannel.invokeMethod(key, map);
    }

    private void openBaiduMap(Context context, double startLongitude, double startLatitude, double endLongitude, double endLatitude, String endname) {
        // LatLng takes latitude first, so the arguments are passed in the reverse order of the
        // method's parameters.
        LatLng startLatLng = new LatLng(startLatitude, startLongitude);
        LatLng endLatLng = new LatLng(endLatitude, endLongitude);

        RouteParaOption routeParaOption;
        // The start point is left out only when both values are 0 or below: (0,0) uses the device
        // location, while (116.4,0) still sends a start point.
        if (Double.valueOf(startLongitude).doubleValue() <= 0 && Double.valueOf(startLatitude).doubleValue() <= 0) {//开始经纬度都没有值时不传起点，由地图显示我的位置，需要定位权限
            routeParaOption = new RouteParaOption()
                    .startName("我的位置")
                    .endPoint(endLatLng)
                    .endName(endname);
        } else {//把开始经纬度传进去
            routeParaOption = new RouteParaOption()
                    .startPoint(startLatLng)
                    .startName("我的位置")
                    .endPoint(endLatLng)
                    .endName(endname);
        }
        try {
            // Asks for a transit route, then calls finish on the route-plan helper. Any exception
            // is only printed.
            BaiduMapRoutePlan.openBaiduMapTransitRoute(routeParaOption, context);
            BaiduMapRoutePlan.finish(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static version of the image branch that works from a resource id. It returns null when PNG
     * compression fails.
     */
    public static byte[] getAppResourceImage(Resources resources, int drawableResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableResId);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            return stream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * 快答相关业务初始化
     */
  private void initKuaida(Application app) {
      // The IM helper is initialized before the listener is registered.
      ImHelper.getInstance().init(app);
      ImHelper.getInstance().registerOnImLoginListener(new OnImLoginListener() {
          @Override
          public void onLoginSuccess(com.mirenor.librarys.imwebsocket.bean.ImUser imUser) {
              // On IM login, the IM id, nickname and privilege are copied into the stored user
              // record, initKuaida is set to 1, and the record is saved back.
              SaveBaseUserInfo mSaveBaseUserInfo = AppUtils.getAppComponent(app).getUserInfoHelper().getUserInfo();
              mSaveBaseUserInfo.set_id(imUser.get_id());
              mSaveBaseUserInfo.setNick_name(imUser.getNick_name());
              mSaveBaseUserInfo.setPriv(imUser.getPriv());
              mSaveBaseUserInfo.setInitKuaida(1);
              AppUtils.getAppComponent(app).getUserInfoHelper().setUserInfo(mSaveBaseUserInfo);
          }

          @Override
          public void onLoginFailed(String msg) {
          }
      });
  }

    /**
     * OssHelper初始化
     */
    private void initOssHelper(Application application) {
        // OSS setup runs on a new plain thread and reads the host from IPHelper when that thread
        // runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSHelper.getInstance().init(application, IPHelper.getInstance().getFTPHost());
            }
        }).start();
    }


    public static void initX5WebView(Application application) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        HashMap<String, Object> map = new HashMap<String, Object>();
        // These loader options are applied with initTbsSettings before initX5Environment starts.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // The init callbacks only print whether the view and core finished initializing.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                System.out.println("devuser   :   initWebViewSDK=onViewInitFinished" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                System.out.println("devuser   :   initWebViewSDK=onCoreInitFinished");
            }


        });
        // Lets the web core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
    }
}
