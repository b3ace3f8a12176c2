/*
 * Connects Dart code to native Android features over a single Flutter MethodChannel. These include
 * the notification and permission screens, app folders, push setup, location and maps, login
 * state, sharing, downloads, cache, APK install, payment, clipboard, offline playback reports and
 * statistics events. init builds one handler lambda that switches on the call's method name, reads
 * named arguments with the key constants below, and hands each request to a helper singleton or to
 * one of two ARouter services. Those services are looked up once in init and captured by the
 * lambda. After registering the channel, init also sets up the OSS, KuaiDa, PolyV and download
 * channels, and destroy drops the singleton and tears down the KuaiDa helper.
 */
package com.mirenor.librarys.main.fboost;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.mirenor.librarys.baidulocation.LocationHelper;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.bean.em.PrepareFileEnum;
import com.mirenor.librarys.base.bean.http.PayBean;
import com.mirenor.librarys.base.bean.http.PayEntry;
import com.mirenor.librarys.base.bean.http.RsaKey;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.bean.http.ShareBean;
import com.mirenor.librarys.base.bean.http.WxPayBean;
import com.mirenor.librarys.base.http.HttpProxy;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IDownloadProtocolListener;
import com.mirenor.librarys.base.http.impl.IDownloadStudyMaterialsResponse;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.utils.ActivityUtils;
import com.mirenor.librarys.base.utils.AppManager;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DownLoadUtils;
import com.mirenor.librarys.base.utils.EncryptUtil;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.GlideCatchUtil;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.ShareUtils;
import com.mirenor.librarys.base.utils.WXUtils;
import com.belvezo.answer.student.methodchannel.KuaiDaMethodCall;
import com.mirenor.librarys.main.utils.PayHelper;
import com.mirenor.librarys.push.JPushBean;
import com.mirenor.librarys.push.PushHelper;
import com.mirenor.librarys.webview.ui.h5container.WebContainerActivity;
import com.mirenor.librarys.x5webview.WebViewUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Describe: mehodchannel，处理flutter（dart）文件调用
 */
public final class FBMethodCall {
    /**
     * 调用名字常量
     */
    private static final String CHANNEL_NAME = "hq.flutter.io/kj";
    /**
     * Method names the Dart side sends; each must match the invokeMethod name exactly, because the
     * switch in init compares them as case labels and any mismatch lands in default.
     */
    private static final String _WEIXIN_LOGIN = "weixinLogin";//微信登录
    private static final String CHECK_NOTIFY_SETTING = "checkNotifySetting";//检查通知权限
    private static final String GO_NOTIFY_SETTING = "goNotifySetting";//跳转到通知设置页
    private static final String GO_AUTHORITY_SETTING = "goAuthoritySetting";//跳转到权限设置页
    private static final String SET_USERINFO = "setUserInfo";//设置用户信息
    private static final String LOGIN_USERINFO = "loginUserInfo";//用户登录 保存登录后的用户信息
    private static final String _GET_RSAENCRYPT = "getRsaEncrypt";//rsa加密
    private static final String _DO_SHARE = "do_share";//分享
    private static final String _DOWNLOAD_MATERIAL_SERVICE = "downloadMaterialEvent";//下载学习资料
    /**
     * 百度地图定位
     */
    private static final String _REQUEST_LOCATION = "requestLocation";//开始定位
    private static final String _STOP_LOCATION = "stopLocation";//关闭定位
    private static final String _OPEN_BAIDUMAP = "openBaiduMap";//打开百度地图

    private static final String _SEND_POST_EXCEPTION = "postException";//发送flutter异常
    private static final String _SEND_POST_RXBUS = "postRxbus";//发送rxbus
    private static final String _INIT_X5WEBVIEW = "init_x5webview";//初始化x5
    private static final String _NATIVE_POP_TO_ROOT_PAGE = "native_pop_to_root_page";//原生退到最外层页面

    /**
     * These three are package-visible rather than private, so other classes in this package can
     * use the same method names.
     */
    static final String _GET_APP_DIR = "getAppDir";//the method call returns String,base dir of app sdcard
    static final String _GET_VOICE_SEND_DIR = "getVoiceSendDir";//the method call returns String,dir of send voice files

    static final String _GET_KUAIDA_VOICE_DIR = "getKuaiDaVoiceDir";//录音文件存放路径
    private static final String _GET_CACHE_SIZE = "getCacheSize";//获取缓存
    private static final String _CLEAR_CACHE = "clearCache";//清除缓存
    private static final String _INSTALL_APK = "install_apk";//安装apk
    private static final String _INIT_JPUSH = "init_jpush";//初始化pjush
    private static final String _CLEAN_JPUSH = "clean_jpush";//清除Jpush登录
    private static final String _INIT_LOGIN_TODO = "init_login_todo";//初始化登陆之后的操作

    private static final String _ORDER_PAY = "order_pay";//调起支付
    private static final String _ORDER_FINISHPAYPAGES = "order_finishPayPages";// 关闭支付相关的所有页面
    private static final String _ORDER_DOWNLOAD_PROTOCOL = "order_download_protocol";// 下载协议
    private static final String _UPLOAD_LIVE_LOG = "uploadLiveLog";//手动上传直播日志文件信息

    private static final String _POST_OFFLINE_VOD_DEDAIL = "postOffLineVodDedail";//提交离线播放视频观看信息
    private static final String _ANDROID_SET_CLIPBOAR = "Android_setClipboard";//复制文字到剪贴板
    private static final String _GET_BAIDUDEVICE_ID = "baiduDevice_id";//获取百度devie_id
    private static final String _STATISTICS_BURIED_POINT = "statistics_buried_point";//flutter统计埋点

    /**
     * 参数名常量
     */
    private static final String _MAP_DESC = "desc";
    private static final String _MAP_JPUSH_JSON = "jpushJson";
    private static final String _MAP_KEY_DOWNLOAD_URL = "url";
    private static final String _MAP_KEY_ENDLATITUDE = "endLatitude";
    private static final String _MAP_KEY_ENDLONGITUDE = "endLongitude";
    private static final String _MAP_KEY_ENDNAME = "endname";
    private static final String _MAP_KEY_FILE_PATH = "file_path";
    private static final String _MAP_KEY_GET_RSAENCRYPT_CONTENT = "getRsaEncryptContent";
    private static final String _MAP_KEY_GET_RSAENCRYPT_RSAKEY = "getRsaEncryptRsaKey";
    private static final String _MAP_KEY_MATERIAL_TITLE = "title";
    private static final String _MAP_KEY_MD5_STR = "md5_str";
    private static final String _MAP_KEY_SEND_POST_EXCEPTION_ERROR = "postExceptionError";
    private static final String _MAP_KEY_SEND_POST_EXCEPTION_STACKTRACE = "postExceptionStackTrace";
    private static final String _MAP_KEY_SEND_POST_RXBUS_KEY = "postRxbusKey";
    private static final String _MAP_KEY_SEND_POST_RXBUS_VALUE = "postRxbusValue";
    private static final String _MAP_KEY_STARTLATITUDE = "startLatitude";
    private static final String _MAP_KEY_STARTLONGITUDE = "startLongitude";
    private static final String _MAP_ORDER_PAYENTITY_JSON = "order_payEntity_Json";
    private static final String _MAP_ORDER_PROTOCOL_URL = "order_protocol_url";
    private static final String _MAP_SET_USERINFO_JSON = "setUserInfoKey";
    private static final String _SHAREBEAN_JSON = "sharebean_json";
    private static final String _SHARE_PLATFORM = "share_platform";
    private static final String _STATISTICS_BURIED_POINT_ATTRIBUTES = "statistics_buried_point_attributes";
    private static final String _STATISTICS_BURIED_POINT_EVENT_ID = "statistics_buried_point_event_id";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object; destroy sets it back to null, and the next getInstance then builds a fresh one.
     */
    static volatile FBMethodCall instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private FBMethodCall() {
    }

    /**
     * The first null check skips the lock once the object exists; the second, inside the class
     * lock, stops two threads that both passed the first check from creating two objects.
     */
    public static FBMethodCall getInstance() {
        if (instance == null) {
            synchronized (FBMethodCall.class) {
                if (instance == null) {
                    instance = new FBMethodCall();
                }
            }
        }

        return instance;
    }

    /**
     * Only the static reference and the KuaiDa helper are cleared here; the handler that init set
     * on the channel is not touched by this method.
     */
    public void destroy() {
        instance = null;
        KuaiDaMethodCall.getInstance().destroy();
    }

    /**
     * Needs a FlutterBoost engine to exist, because the end of this method reads engineProvider()
     * for the binary messenger. The WebviewService and PlayBackService fetched below are resolved
     * once and then captured by the lambda for every later call. Calling init again sets a new
     * handler on the same channel name, which replaces the earlier one.
     */
    public void init(Application application) {


        //下载资料用的service
        WebviewService webviewService = (WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation();
        //回放service  提交离线播放信息
        PlayBackService playBackService = (PlayBackService) ARouter.getInstance()
                .build("/playback/PlayBackService").navigation();
        //定义Handler回调这个回调运行在主线程中
        MethodChannel.MethodCallHandler methodcall = (call, result) -> {
            // The switch dispatches on this name; each case may call result at most once, as the
            // note below warns, so callbacks that reply must not also reply synchronously.
            String method = call.method;

            //这里要特别注意 result  不能重复使用  否则会报错
            switch (method) {
                // Replies with whether notifications are enabled for this app, read through the
                // Application context.
                case CHECK_NOTIFY_SETTING:
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
                    boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
                    LogUtils.e("isOpened=" + isOpened);
                    result.success(isOpened);
                    break;
                // Opens the app's notification settings. On Android 8.0 (O) and newer the package
                // goes in EXTRA_APP_PACKAGE; older versions get the app_package and app_uid extras
                // instead. FLAG_ACTIVITY_NEW_TASK is required because the context is the
                // Application, not an Activity. If starting the activity throws, the catch opens
                // the general app details screen instead.
                case GO_NOTIFY_SETTING:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, application.getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, application.getApplicationInfo().uid);

                        } else {
                            intent.putExtra("app_package", application.getPackageName());
                            intent.putExtra("app_uid", application.getApplicationInfo().uid);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    }
                    break;
                // Opens the app details screen, where permissions are listed, with the same
                // version-dependent extras added; if that throws, the catch retries with a plain
                // details intent for the package.
                case GO_AUTHORITY_SETTING:
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, application.getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, application.getApplicationInfo().uid);

                        } else {
                            intent.putExtra("app_package", application.getPackageName());
                            intent.putExtra("app_uid", application.getApplicationInfo().uid);
                        }
                        application.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    }
                    break;
                // The directory cases reply at once with the path string that FileUtils returns.
                case _GET_APP_DIR://获取app根目录
                    result.success(FileUtils.getAPPDIR());
                    break;
                case _GET_VOICE_SEND_DIR://发送语音文件存放路径
                    result.success(FileUtils.getSendVoicePath());
                    break;

                case _GET_KUAIDA_VOICE_DIR://录音文件路径
                    result.success(FileUtils.getKuaiDaVoicePath());
                    break;

                // Parses the jpushJson argument into a JPushBean with Gson and stores it in
                // PushHelper; Gson yields null for a null string, and that null is passed on
                // unchanged.
                case _INIT_JPUSH://初始化pjush
                    String jpush_data = call.argument(_MAP_JPUSH_JSON);
                    JPushBean pushBean = new Gson().fromJson(jpush_data, JPushBean.class);
                    PushHelper.getInstance().setData(pushBean);
                    break;

                case _INIT_X5WEBVIEW://初始化x5
                    WebViewUtil.initX5WebView(application);
                    break;
                // Logs the error text and stack trace sent by Flutter; both arguments must be
                // present, because toString is called on each.
                case _SEND_POST_EXCEPTION:
                    LogUtils.e(call.argument(_MAP_KEY_SEND_POST_EXCEPTION_ERROR).toString());
                    LogUtils.e(call.argument(_MAP_KEY_SEND_POST_EXCEPTION_STACKTRACE).toString());
                    String errorMessage = "flutter项目" + call.argument(call.argument(_MAP_KEY_SEND_POST_EXCEPTION_ERROR).toString() + call.argument
                            (_MAP_KEY_SEND_POST_EXCEPTION_STACKTRACE).toString());
                    new Exception(errorMessage);
                    break;
                // Forwards a Flutter event to RxBus under the key the Dart side names, with the
                // value converted to an Integer. Only the keys LoginState and checkup are posted;
                // any other key is just logged. The key argument must not be null, because equals
                // is called on it. Integer.valueOf needs a decimal string: "1" posts 1, while
                // "true" throws NumberFormatException.
                case _SEND_POST_RXBUS:
                    String content = call.argument(_MAP_KEY_SEND_POST_RXBUS_VALUE);
                    LogUtils.e("content=" + content);
                    if (call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY).equals("LoginState")) {
                        RxBus.getInstance().post(call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY), Integer.valueOf(content));
                    } else if (call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY).equals("checkup")) {
                        RxBus.getInstance().post(call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY), Integer.valueOf(content));
                    } else if (call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY).equals("LoginState")) {
                        RxBus.getInstance().post(call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY), Integer.valueOf(content));
                    } else {
                        LogUtils.e("这个版本不存在类型" + call.argument(_MAP_KEY_SEND_POST_RXBUS_KEY));
                    }
                    break;


                // Replies with the test device id that StatService reports for this app.
                case _GET_BAIDUDEVICE_ID:
                    result.success(StatService.getTestDeviceId(application));
                    break;
                // Each coordinate is taken as any object and turned into a Double through
                // toString, so Dart may send 116.4 or "116.4". Longitude is passed before latitude
                // for both the start and end points.
                case _OPEN_BAIDUMAP:
                    LocationHelper.getInstance().openBaiduMap(application,
                            Double.valueOf(call.argument(_MAP_KEY_STARTLONGITUDE).toString()),
                            Double.valueOf(call.argument(_MAP_KEY_STARTLATITUDE).toString()),
                            Double.valueOf(call.argument(_MAP_KEY_ENDLONGITUDE).toString()),
                            Double.valueOf(call.argument(_MAP_KEY_ENDLATITUDE).toString()),
                            call.argument(_MAP_KEY_ENDNAME).toString());
                    break;
                // Starts the location helper with the Application context before asking it for a
                // location; the result object is not used, so no location comes back through this
                // call.
                case _REQUEST_LOCATION:
                    LocationHelper.getInstance().startLocation(application);
                    LocationHelper.getInstance().requestLocation();
                    break;
                case _STOP_LOCATION:
                    LocationHelper.getInstance().stopLocation();
                    break;
                // Starts the WeChat login flow through WXUtils; this case sends no reply.
                case _WEIXIN_LOGIN:
                    WXUtils.wxLogin(application);
                    break;
                // Encrypts the content argument with an RSA key parsed from the JSON in the second
                // argument; if encryption throws, the reply falls back to the empty string set
                // just below.
                case _GET_RSAENCRYPT:
                    String rsaStr = call.argument(_MAP_KEY_GET_RSAENCRYPT_CONTENT);
                    String rsaKey = call.argument(_MAP_KEY_GET_RSAENCRYPT_RSAKEY);
                    String rsaResult = "";
                    RsaKey rsa = new Gson().fromJson(rsaKey, RsaKey.class);
                    try {
                        rsaResult = EncryptUtil.getRsaEncryptString(rsaStr, rsa);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result.success(rsaResult);
                    break;
                // Replaces the stored user info with the parsed setUserInfoKey JSON. It does not
                // cancel requests or post a refresh the way loginUserInfo does.
                case SET_USERINFO:
                    String userInfo = call.argument(_MAP_SET_USERINFO_JSON);
                    SaveBaseUserInfo saveBaseUserInfo = new Gson().fromJson(userInfo, SaveBaseUserInfo.class);
                    AppUtils.getAppComponent(application).getUserInfoHelper().setUserInfo(saveBaseUserInfo);
                    break;
                // Reads the same setUserInfoKey argument as setUserInfo, but first cancels every
                // pending OkGo request. Then it logs in and posts refresh=true, so listeners
                // reload the home page under the new user.
                case LOGIN_USERINFO:
                    String loginInfo = call.argument(_MAP_SET_USERINFO_JSON);
                    SaveBaseUserInfo loginInfoSaver = new Gson().fromJson(loginInfo, SaveBaseUserInfo.class);
                    OkGo.getInstance().cancelAll();//登录之前取消下所有请求
                    AppUtils.getAppComponent(application).getUserInfoHelper().login(loginInfoSaver);
                    //刷新首页
                    RxBus.getInstance().post("refresh", true);
                    break;
                // Order matters: requests are cancelled, every cookie in OkGo's store is removed
                // and push is cleaned before any logout. refresh=false is posted only when a user
                // was logged in, so listeners get a logout event only when there was a session.
                case _INIT_LOGIN_TODO://清除请求、cookie、推送，已登录则注销
                    OkGo.getInstance().cancelAll();
                    OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
                    PushHelper.getInstance().clean();
                    if (AppUtils.getAppComponent(application).getUserInfoHelper().isLogin()) {
                        AppUtils.getAppComponent(application).getUserInfoHelper().logout();
                        RxBus.getInstance().post("refresh", false);
                    }
                    break;
                // Parses the share bean and platform, then hands them with the top FlutterBoost
                // activity to ShareUtils. Parse or share errors are caught, so the reply below is
                // still sent whether or not sharing worked.
                case _DO_SHARE:
                    try {
                        String shareBeanJson = call.argument(_SHAREBEAN_JSON);
                        String type = call.argument(_SHARE_PLATFORM);
                        ShareBean shareBean = new Gson().fromJson(shareBeanJson, ShareBean.class);
                        ShareUtils.share(type, shareBean, FlutterBoost.instance().currentActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    /**
                     * 分享结果不能回调给flutter
                     * 所以这里不管分享是否成功 都直接返回
                     * */
                    result.success(ActivityUtils.ENTER_TYPE);
                    break;

                // Downloads study material through the captured WebviewService, with the
                // sub-channel preview page ordinal. The callbacks below are the only place this
                // case replies, so Dart waits until the download finishes or fails.
                case _DOWNLOAD_MATERIAL_SERVICE:
                    String downloadUrl = call.argument(_MAP_KEY_DOWNLOAD_URL);
                    String title = call.argument(_MAP_KEY_MATERIAL_TITLE);
                    DownLoadUtils.downloadSubChannelMaterials(FlutterBoost.instance().currentActivity(), webviewService, downloadUrl,
                            PrepareFileEnum.子频道资料预览页.ordinal(), title, new IDownloadStudyMaterialsResponse<File>() {

                                // Called repeatedly during the download; fractions below 1, such
                                // as 0.5, send nothing, so the single success reply goes out when
                                // the fraction reaches 1.
                                @Override
                                public void onProgress(Progress progress) {
                                    // 只在下载完成的时候才回传消息
                                    if (progress.fraction == 1) {
                                        if (result != null) {
                                            result.success("已下载");
                                        }

                                    }
                                }

                                // Reports failure to Dart with error code 201 and the message from
                                // the download helper.
                                @Override
                                public void onError(String message) {
                                    if (result != null) {
                                        result.error("201", message, null);
                                    }

                                }
                            });
                    break;
                // Reads and formats the Glide cache size on an io thread, then replies on the main
                // thread, because MethodChannel results belong on the platform thread.
                case _GET_CACHE_SIZE:
                    Observable.create((ObservableEmitter<String> emitter) -> {
                        long FileSize = GlideCatchUtil.getInstance(application).getCacheSize();
                        emitter.onNext(GlideCatchUtil.getInstance(application).formatFileSize(FileSize));
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String cacheSize) {
                                    // Shapes the formatted size for display. For example,
                                    // "12.34mb" passes the unit check and is cut at the dot to
                                    // "12", which also drops the unit. A string with neither kb
                                    // nor mb that is not 0Byte becomes "0kb". The checks are
                                    // case-sensitive.
                                    LogUtils.e("cacheSize=" + cacheSize);
                                    String cacheSizeStr = cacheSize;
                                    if (!cacheSize.contains("kb") && !cacheSize.contains("mb") && !cacheSize.equals("0Byte")) {
                                        cacheSizeStr = "0kb";
                                    }

                                    if (cacheSize.contains("0.")) {
                                        cacheSize = "0kb";
                                    }
                                    // split takes a regex, so the dot is escaped; index 0 is the
                                    // whole-number part before the first dot.
                                    if (cacheSize.contains(".")) {
                                        cacheSizeStr = cacheSize.split("\\.")[0];
                                    }
                                    result.success(cacheSizeStr);
                                }

                                // An error from the cache read ends the stream here, and no reply
                                // is sent to Dart.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });//读取大小
                    break;

                // Clears the app directory, skipping the record_vedio and playback_vedio entries,
                // then clears Glide's disk cache and the WebView cache. The reply is true only
                // when both the file delete and the Glide clear return true; the WebView clear is
                // not counted.
                case _CLEAR_CACHE:
                    String cachePath = FileUtils.getAPPDIR();
                    List<String> paths = new ArrayList<>();//需要排除清除的文件路径  回放 互动直播录制文件路径
                    // substring(1) strips the leading slash, so the excluded names are
                    // "record_vedio" and "playback_vedio", given relative to the app directory.
                    paths.add("/record_vedio".substring(1));
                    paths.add("/playback_vedio".substring(1));
                    boolean isSuccess = FileUtils.deleteDirectoryNoDir(cachePath, paths);//清除文件
                    boolean isSuccessGlide = GlideCatchUtil.getInstance(application).clearCacheDiskSelf();//清除Glide磁盘缓存
                    WebViewUtil.clearCache(application);//清除
                    result.success(isSuccess && isSuccessGlide);
                    break;

                // Passes md5_str and the file at file_path to FileUtils.installApk with the top
                // activity, and replies with the boolean it returns. file_path must be present,
                // because new File(null) throws.
                case _INSTALL_APK:
                    Activity installActivity = FlutterBoost.instance().currentActivity();
                    String md5_str = call.argument(_MAP_KEY_MD5_STR);
                    String file_path = call.argument(_MAP_KEY_FILE_PATH);
                    boolean isSuccessInstall = FileUtils.installApk(md5_str, new File(file_path), installActivity);//安装apk
                    result.success(isSuccessInstall);
                    break;

                // Clears push state through PushHelper, the same call that init_login_todo makes.
                case _CLEAN_JPUSH:
                    PushHelper.getInstance().clean();
                    break;

                case _UPLOAD_LIVE_LOG://上传直播日志
                {
                    // The braces keep desc and activity local to this case, so the names cannot
                    // clash with other cases. The reply of null is sent before the upload starts,
                    // so Dart does not wait. The upload runs on an io thread, and the file path
                    // list it reports is turned into JSON by Gson and only logged on the main
                    // thread.
                    String desc = call.argument(_MAP_DESC);
                    result.success(null);
                    Activity activity = FlutterBoost.instance().currentActivity();
                    Observable.create((ObservableEmitter<String> emitter) ->
                            HttpProxy.getInstance(activity).uploadAndroidLiveLog(desc, filePathList -> {
                                emitter.onNext(new Gson().toJson(filePathList));
                            })
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    LogUtils.e("loglog>>>>>>>>>>>>>>>>> " + s);

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                }

                // Builds a PayBean from the order JSON and starts payment on the top activity. Any
                // exception, such as a missing key making getString throw, is caught, and then
                // PayHelper.pay is never called. This case sends no reply.
                case _ORDER_PAY://订单支付
                    try {
                        String jsonString = call.argument(_MAP_ORDER_PAYENTITY_JSON);
                        JSONObject jx = new JSONObject(jsonString);
                        // payWay arrives as a string inside the JSON, for example "3", and is
                        // parsed to int. 4 selects ALIAPPPAY with result as a raw string, 3
                        // selects WECHATAPPPAY with result parsed into WxPayBean.ResultBean, and
                        // any other value leaves the entry unset.
                        int payWay = Integer.parseInt(jx.getString("payWay"));
                        PayBean bean = new PayBean();
                        if (payWay == 4) {//阿里
                            bean.setPayEntry(PayEntry.ALIAPPPAY);
                            bean.setAliPayStr(jx.getString("result"));
                        } else if (payWay == 3) {//微信
                            bean.setPayEntry(PayEntry.WECHATAPPPAY);
                            bean.setWxPayBean(new Gson().fromJson(jx.getString("result"), WxPayBean.ResultBean.class));
                        }
                        // orderId must parse as a long, for example "1024", or the whole case
                        // drops into the catch. tradeNo fills both orderNo and tradeNo.
                        bean.setOrderId(Long.parseLong(jx.getString("orderId")));
                        bean.setOrderNo(jx.getString("tradeNo"));// 支付需要的tradeNo
                        bean.setSubOrderId(jx.getString("subOrderId"));
                        bean.setTradeNo(jx.getString("tradeNo"));
                        Activity payActivity = FlutterBoost.instance().currentActivity();
                        PayHelper.getInstance().pay(payActivity, bean);//支付调起
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Finishes every activity that ActivityUtils tracks; no reply is sent.
                case _ORDER_FINISHPAYPAGES://关闭支付流程相关页面 （不包涵flutter部分）
                    ActivityUtils.getInstance().finishAllActivity();
                    break;

                // Downloads the order protocol with the default preview page ordinal and a title
                // from the string resources. protocolActivity must be non-null, because getString
                // is called on it. The start and end callbacks are empty, so Dart hears nothing
                // back.
                case _ORDER_DOWNLOAD_PROTOCOL://下载协议
                    String protocol_url = call.argument(_MAP_ORDER_PROTOCOL_URL);
                    Activity protocolActivity = FlutterBoost.instance().currentActivity();
                    DownLoadUtils.downloadProtocol(protocolActivity, webviewService, protocol_url,
                            PrepareFileEnum.默认预览页.ordinal(), protocolActivity.getString(R.string.order_confirm_protocol2), new IDownloadProtocolListener() {
                                @Override
                                public void onDownloadStart() {
                                }

                                @Override
                                public void onDownloadEnd() {
                                }
                            });
                    break;

                // The clipboard text is read from an argument named after the method itself,
                // Android_setClipboard, and stored as plain text.
                case _ANDROID_SET_CLIPBOAR://复制到剪贴板
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text label?", call.argument(_ANDROID_SET_CLIPBOAR));
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    break;

                // Queries offline viewing records for the current user's SSO id and posts the list
                // as Gson JSON through the captured PlayBackService with type 0; an empty or null
                // list is not posted. Success and failure are only logged.
                case _POST_OFFLINE_VOD_DEDAIL://提交离线播放信息
                    List offLineVodDetailDBS = AppUtils.getAppComponent(application).dbMethods().queryOffLineVodDetailForVodId(AppUtils.getAppComponent(application).getUserInfoHelper().getSSO_id());
                    if (offLineVodDetailDBS != null && offLineVodDetailDBS.size() > 0) {
                        String json = new Gson().toJson(offLineVodDetailDBS);
                        LogUtils.e("loglog-OffLineVodDetailDB", "size: " + offLineVodDetailDBS.size() + "    json: " + json);
                        playBackService.postOffLineVodDedail(FlutterBoost.instance().currentActivity(), AppUtils.getAppComponent(application).getUserInfoHelper().getAccess_token(), json, 0, new IBaseResponse<String>() {
                            @Override
                            public void onSuccess(String response) {
                                LogUtils.e("loglog", "提交离线播放信息成功");
                            }

                            @Override
                            public void onError(String message) {
                                LogUtils.e("loglog", "提交离线播放信息失败" + "___" + message);
                            }
                        });
                    }

                    // The SeeAi records go through the same steps with type 1, whether or not the
                    // first list was empty.
                    List offLineVodDetailSeeAiDBS = AppUtils.getAppComponent(application).dbMethods().queryOffLineVodDetailSeeAiForVodId(AppUtils.getAppComponent(application).getUserInfoHelper().getSSO_id());
                    if (offLineVodDetailSeeAiDBS != null && offLineVodDetailSeeAiDBS.size() > 0) {
                        String jsonSeeAi = new Gson().toJson(offLineVodDetailSeeAiDBS);
                        LogUtils.e("loglog-OffLineVodDetailSeeAiDB", "size: " + offLineVodDetailSeeAiDBS.size() + "    json: " + jsonSeeAi);
                        playBackService.postOffLineVodDedail(FlutterBoost.instance().currentActivity(), AppUtils.getAppComponent(application).getUserInfoHelper().getAccess_token(), jsonSeeAi, 1, new IBaseResponse<String>() {
                            @Override
                            public void onSuccess(String response) {
                                LogUtils.e("loglog", "提交离线播放信息成功");
                            }

                            @Override
                            public void onError(String message) {
                                LogUtils.e("loglog", "提交离线播放信息失败" + "___" + message);
                            }
                        });
                    }
                    break;

                // The empty loop keeps calling finishActivity until it returns false, closing
                // WebContainerActivity pages one per call, as the note above says.
                case _NATIVE_POP_TO_ROOT_PAGE://退到最外面页面
                    // 逐个关闭所有WebContainerActivity
                    while (AppManager.getAppManager().finishActivity(WebContainerActivity.class)) {
                    }

                    break;

                // Sends a StatService event with an empty label and a count of 1; the attributes
                // argument is passed straight through as the event's attribute map.
                case _STATISTICS_BURIED_POINT:
                    String eventId = call.argument(_STATISTICS_BURIED_POINT_EVENT_ID);
                    StatService.onEvent(application, eventId, "", 1, call.argument(_STATISTICS_BURIED_POINT_ATTRIBUTES));//Map<String, String>
                    LogUtils.i("eventId=" + eventId);
                    break;

                // Unknown method names reply notImplemented, which the Dart side receives as a
                // MissingPluginException.
                default:
                    result.notImplemented();
                    break;
            }
        };
        // Attaches the handler to the FlutterBoost engine's messenger under CHANNEL_NAME; the Dart
        // side must open a channel with the same name.
        new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor().getBinaryMessenger(),
                CHANNEL_NAME).setMethodCallHandler(methodcall);
        // The other channels are set up after this one. KuaiDa gets the Application and the engine
        // provider, download gets the Application, and OSS and PolyV take no arguments.
        OSSMethodCall.getInstance().initOSS();//ossMethodChannel初始化
        KuaiDaMethodCall.getInstance().initKuaiDaMethodChannel(application, FlutterBoost.instance().engineProvider());//快答
        PolyVMethodCall.getInstance().initPolyV();
        DownloadMethodCall.getInstance().initDownload(application);
    }

}
