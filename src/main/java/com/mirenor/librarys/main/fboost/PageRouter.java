package com.mirenor.librarys.main.fboost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirenor.librarys.base.arouter.provider.ContractService;
import com.mirenor.librarys.base.arouter.provider.CourseService;
import com.mirenor.librarys.base.arouter.provider.DownloadService;
import com.mirenor.librarys.base.arouter.provider.LivePlayService;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.bean.em.VideoEnterTypeEnum;
import com.mirenor.librarys.base.bean.em.WebviewTypeEnum;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterFragment;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Flutter页面路由控制器
 */
public final class PageRouter {
    /**
     * Only static members exist, so the class is never instantiated.
     */
    private PageRouter() {}


    /**
     * Intent extra name whose string value getExtraMap parses for query parameters.
     */
    private static final String EXTRA_KEY = "flutter_url";
    private static final String FLUTTER_SCHEME = "flutter://";
    private static final String NATIVE_SCHEME = "native://";
    private static final String WEBVIEW_SCHEME = "webview://";
    private static final String INTENT_SCHEME = "intent://";
    /**
     * Key under which openActivityByUrl nests the caller's params before assembling the URL.
     */
    private static final String PARAM_KEY = "query";

    /**
     * Shared across all callers and the timer callback. openPageByUrl sets it to every URL it
     * opens, and compares it only for URLs containing "SINGLE_".
     */
    private static String _lastOpenPageUrl = "";

    /**
     * Same as the four-argument form with no params and request code 0.
     */
    public static boolean openPageByUrl(Context context, String url) {
        return openPageByUrl(context, url, null, 0);
    }


    /**
     * Same as the four-argument form with request code 0, so an Activity context still opens
     * through startActivityForResult.
     */
    public static boolean openPageByUrl(Context context, String url, @Nullable Map params) {
        return openPageByUrl(context, url, params, 0);
    }

    public static boolean openActivityByUrl(Context context, String url, @Nullable Map params) {
        return openActivityByUrl(context, url, params, 0);
    }

    /**
     * Nests params under "query" in a new map only when params is non-empty. It then hands that
     * map to FlutterBoost's Utils.assembleUrl and routes the result, still passing the original
     * params as urlParams.
     */
    public static boolean openActivityByUrl(Context context, String url, @Nullable Map params, int requestCode) {
        Map<String, Object> bundle = new HashMap<>();
        if (params != null && params.size() > 0) {
            bundle.put(PARAM_KEY, params);
        }
        String assembleUrl = Utils.assembleUrl(url, bundle);
        return PageRouter.openPageByUrl(context, assembleUrl, params, requestCode);
    }

    /**
     * 通过路由跳转flutter或者native页面
     *
     * @param context     Activity context
     * @param url         路由跳转url
     * @param urlParams   页面参数
     * @param requestCode 请求码,context为Activity时使用StartActivityForResult打开
     * @return 是否已处理该url
     */
    public static boolean openPageByUrl(Context context, String url,
                                        @Nullable Map urlParams, int requestCode) {

        // Guards against opening the same "SINGLE_" URL twice in a row. A second identical call
        // returns false until the countdown below clears the remembered URL. A different URL, or
        // the same one after the reset, goes through.
        if (url.contains("SINGLE_")) {
            if (_lastOpenPageUrl.equals(url)) {
                return false;
            } else {
                // Each accepted "SINGLE_" open starts its own 1500 countdown. Its onNext blanks
                // the remembered URL whatever URL is stored by then, so an earlier timer can clear
                // a newer entry.
                TimerUtils.timerCountdown(1500, new TimerUtils.ITimerUtils() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long number) {
                        _lastOpenPageUrl = "";
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        // Set even for URLs without "SINGLE_", so a later "SINGLE_" call is compared against
        // whatever URL was opened most recently.
        _lastOpenPageUrl = url;
        Log.i("FBInitializer", " navigator url: " + url);
        Uri uri = Uri.parse(url);


        String targetUrl = uri.getScheme() + "://" + uri.getHost();

        // native服务引用
        WebviewService webviewService = (WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation();
        LivePlayService livePlayService = (LivePlayService) ARouter.getInstance().build("/liveplay/LivePlayService").navigation();
        PlayBackService playBackService = (PlayBackService) ARouter.getInstance().build("/playback/PlayBackService").navigation();
        CourseService courseService = (CourseService) ARouter.getInstance().build("/course/CourseService").navigation();
        ContractService contractService = (ContractService) ARouter.getInstance().build("/studyCenter/ContractService").navigation();
        RecordService recordService = (RecordService) ARouter.getInstance().build("/record/RecordService").navigation();
        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();

        // Read once up front and captured by the asynchronous service calls below.
        String access_token = AppUtils.getAppComponent(context).getUserInfoHelper().getAccess_token();

        // Any Throwable raised synchronously in either branch, such as Integer.parseInt on a
        // missing query value, makes the method return false instead of true.
        try {
            if (url.startsWith(FLUTTER_SCHEME)) {
                // 软键盘调出模式
                Intent intent = BoostFlutterActivity.withNewEngine()
                        .url(targetUrl)
                        .params(urlParams)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque).build(context);
                // The query value is read first and the urlParams value overrides it only when
                // non-zero. For example, "?soft_input=16" with params soft_input 32 gives 32; with
                // params soft_input 0 it stays 16.
                int soft_input = 0;
                try {
                    // A missing parameter makes Integer.valueOf(null) throw NumberFormatException,
                    // which is caught, leaving 0.
                    soft_input = Integer.valueOf(uri.getQueryParameter("soft_input"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (urlParams != null) {
                    try {
                        // A missing key yields null, and unboxing it throws NullPointerException,
                        // which is caught. A non-Integer value throws ClassCastException, which is
                        // also caught.
                        int softInput = (int) urlParams.get("soft_input");
                        if (softInput != 0)
                            soft_input = softInput;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Passed to the Flutter activity under "SOFT_INPUT"; 0 when neither source
                // supplied a usable value.
                intent.putExtra("SOFT_INPUT", soft_input);
                startActivity(context, intent, requestCode);
                return true;
            } else if (url.startsWith(NATIVE_SCHEME)) {
                // Compares against the stripped targetUrl, so query parameters never affect which
                // case runs.
                switch (targetUrl) {
                    case "native://my_download": //跳转我的下载
                        ARouter.getInstance().build("/base/CommodityListActivity").navigation();
                        break;
                    case "native://tiku_home":
                        ARouter.getInstance().build("/base/base")
                                .withString("url", uri.getQueryParameter("url"))
                                .navigation();
                        break;
                    case "native://webview_qsbank":
                        webviewService.goToWebviewQsBank(uri.getQueryParameter("url"), WebviewTypeEnum.题库类型.ordinal());
                        break;
                    case "native://webview_common":
                        // Falls back to the 普通类型 ordinal when "type" is absent or not an integer.
                        int type = WebviewTypeEnum.普通类型.ordinal();
                        try {
                            type = Integer.parseInt(uri.getQueryParameter("type"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        webviewService.goCommonWebview(null, uri.getQueryParameter("url"), type, true);
                        break;
                    case "native://course_service": //跳转购课界面
                        // A missing or non-numeric goods_origin throws before navigation, so the
                        // outer catch returns false.
                        courseService.jump2CourseDetailByGoodsId(uri.getQueryParameter("goods_id"), Integer.parseInt(uri.getQueryParameter("goods_origin")), null, null);
                        break;
                    case "native://tk_homework":
                        String phaseId = uri.getQueryParameter("phaseId");
                        String courseFk = uri.getQueryParameter("courseFk");
                        // courseFk is parsed before the request is sent, so a missing value aborts
                        // synchronously. On success the returned string is opened as a
                        // question-bank webview using the 题库类型_学习 ordinal.
                        contractService.getStudyTasksHomeworkData(context, access_token, uri.getQueryParameter("classplanLiveId"), phaseId, Integer.parseInt(courseFk), new IBaseResponse<String>() {
                            @Override
                            public void onSuccess(String response) {
                                webviewService.goToWebviewQsBank(response, WebviewTypeEnum.题库类型_学习.ordinal());
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.showToast(context, msg);
                            }
                        });
                        break;
                    case "native://card_to_polyv":
                        String record_vid = uri.getQueryParameter("record_vid");
                        ARouter.getInstance().build("/base/RecordFullScreenActivity")
                                .withString("record_vid", record_vid)
                                .navigation();
                        break;
                    case "native://goto_live_room":
                        // Fetches live info first, then opens LivePlayActivity with the raw
                        // response string as LiveInfoJSON; errors only show a toast.
                        livePlayService.getLiveInfo(context, access_token, uri.getQueryParameter("goods_id"), uri.getQueryParameter("classplanLiveId"), new IBaseResponse<String>() {
                            @Override
                            public void onSuccess(String response) {
                                ARouter.getInstance().build("/base/LivePlayActivity")
                                        .withString("LiveInfoJSON", response)
                                        .navigation();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.showToast(context, msg);
                            }
                        });
                        break;
                    case "native://goto_live_room_no_classid":
                        try {
                            // Forwards the caller-supplied JSON unchanged and marks the entry as
                            // WebView. Exceptions from navigation are swallowed here, so this case
                            // still returns true.
                            ARouter.getInstance().build("/base/LivePlayActivity")
                                    .withString("LiveInfoJSON", uri.getQueryParameter("LiveInfoJSON"))
                                    .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal())
                                    .navigation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "native://goto_vod_live_room":
                        // Three outcomes: onSuccess plays the replay, onWebview opens the given
                        // URL in a common webview with type -1, and onError toasts.
                        playBackService.getReplayInfo(context, access_token, uri.getQueryParameter("goods_id"),
                                uri.getQueryParameter("classplanLiveId"), new IPlayingResponse<String>() {

                                    @Override
                                    public void onSuccess(String response) {
                                        PlayBackInfoBean playBackInfoBean = (PlayBackInfoBean) JsonUtils.jsonToBean(response, PlayBackInfoBean.class);
                                        DownloadService downloadService = (DownloadService) ARouter.getInstance().build("/base/DownloadService").navigation();
                                        // Looks up a local download by vod id and the user's SSO
                                        // id. When found, its local path is attached so the player
                                        // can use the stored file.
                                        DownloadPlayback nativeVideo = downloadService.queryDownloadPlayback(playBackInfoBean.getVodId(),
                                                "" + AppUtils.getAppComponent(context).getUserInfoHelper().getSSO_id());
                                        if (nativeVideo != null) {
                                            playBackInfoBean.setVodLocalPath(nativeVideo.getLocalPath());
                                            ARouter.getInstance().build("/base/PlayBackActivity")
                                                    .withString("PlayBackJSON", JsonUtils.BeanTojson(playBackInfoBean, PlayBackInfoBean.class))
                                                    .navigation();
                                        } else {
                                            //再次查询下是否下载
                                            DownloadMethodCall.getInstance().isHaveDownloadSuccess(playBackInfoBean.getVodId(), playBackInfoBean.getDownloadPojo().getCommodityId() + DownClassTypeEnum.直播.name(), new IBaseResponse<String>() {
                                                @Override
                                                public void onSuccess(String response) {
                                                    if (!TextUtils.isEmpty(response)) {
                                                        playBackInfoBean.setVodLocalPath(response);
                                                    }
                                                    ARouter.getInstance().build("/base/PlayBackActivity")
                                                            .withString("PlayBackJSON", JsonUtils.BeanTojson(playBackInfoBean, PlayBackInfoBean.class))
                                                            .navigation();
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    ARouter.getInstance().build("/base/PlayBackActivity")
                                                            .withString("PlayBackJSON", JsonUtils.BeanTojson(playBackInfoBean, PlayBackInfoBean.class))
                                                            .navigation();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onWebview(String url) {
                                        webviewService.goCommonWebview(null, url, -1, true);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtils.showToast(context, msg);
                                    }
                                });
                        break;
                    case "native://goto_vod_live_room_no_classid":
                        // Forwards the PlayBackJSON query value unchanged, marked as entered from
                        // WebView.
                        ARouter.getInstance().build("/base/PlayBackActivity")
                                .withString("PlayBackJSON", uri.getQueryParameter("PlayBackJSON"))
                                .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal())
                                .navigation();
                        break;
                    case "native://leaning_center_record":
                        // Passes a fixed 0 as the third argument. Only failure is surfaced, as a
                        // toast.
                        recordService.goRecordActivity(context, access_token, 0,
                                uri.getQueryParameter("goods_id"),
                                uri.getQueryParameter("record_courseId"),
                                uri.getQueryParameter("record_id"), new IBaseResponse<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // 成功时无需处理
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtils.showToast(context, msg);
                                    }
                                });
                        break;
                    case "native://sign_webview":
                        ARouter.getInstance().build("/base/SignWebActivity").navigation();
                        break;
                }
                return true;
            }
            // Any other scheme, or a URL with no scheme, is left unhandled.
            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }


    /**
     * Returns null when the intent is null, lacks the "flutter_url" extra, or that URL has no
     * query parameters.
     */
    public static Map getExtraMap(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_KEY);
            if (url != null) {
                return parseParams(url);
            }
        }
        return null;
    }

    public static Fragment createFlutterFragmentByUrl(String url) {
        return createFlutterFragmentByUrl(url, null);
    }

    /**
     * Each fragment is built with a new engine; the one-argument overload passes null params.
     */
    public static Fragment createFlutterFragmentByUrl(String url, Map urlParams) {
        Fragment build = FlutterFragment.withNewEngine()
                .url(url).params(urlParams)
                .build();
        return build;
    }


    /**
     * A non-Activity context cannot receive results, so requestCode is ignored in that branch.
     */
    private static void startActivity(Context context, Intent intent, int requestCode) {
        // setFlags replaces any flags already on the intent. This applies only up to API 23 and
        // only to non-Activity contexts.
        if (Build.VERSION.SDK_INT <= 23 && !(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context instanceof Activity) {
            Activity currentActivity = (Activity) context;
            // Used even for the default request code 0.
            currentActivity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private static Map parseParams(String url) {
        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        if (names == null || names.isEmpty()) {
            return null;
        }
        Map result = new HashMap();
        for (String name : names) {
            result.put(name, uri.getQueryParameter(name));
        }
        return result;
    }
}
