/*
 * Bridges PhoneNumberAuthHelper one-tap phone login to Flutter: requests arrive on the
 * ali_quick_login method channel, and SDK results go back on a separate event channel as maps
 * tagged with an "event" name. The expected order is setup, then checkAuthEnvEnable with a token
 * (optionally with a UI config), then getLoginToken, and finally destroy. Each method call answers
 * true at once, because the real outcome arrives later as a checkAuthEnvCallback or
 * getLoginTokenCallback event. phoneNumberAuthHelper is shared state: the environment check
 * creates it, and the other calls silently do nothing while it is null.
 */
package com.weldero.quick.login;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class AliQuickLoginImpl implements MethodChannel.MethodCallHandler {

    private MethodChannel channel;
    private EventChannel eventChannel; // 用于sdk-flutter传递数据
    /**
     * Set while a Dart listener is subscribed and cleared on cancel; events produced while it is
     * null are dropped, not queued.
     */
    private EventChannel.EventSink eventSink;

    private PhoneNumberAuthHelper phoneNumberAuthHelper;

    /**
     * Supplies the binary messenger for both channels and the application context that the SDK is
     * created and called with.
     */
    private final FlutterPlugin.FlutterPluginBinding binding;
    private static final String TAG = "AliQuickLoginImpl";
    public AliQuickLoginImpl(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    /**
     * Must run before any call reaches onMethodCall, and both channel names have to match the Dart
     * side exactly.
     */
    public void setup() {
        channel = new MethodChannel(binding.getBinaryMessenger(), "io.flutter.plugins/ali_quick_login");
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "io.flutter.plugins/event/ali_quick_login");

        channel.setMethodCallHandler(this);
        // 处理sdk-》Flutter的参数传递
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // The latest sink replaces any earlier one, and sendEventToFlutter reads this
                // field each time it runs.
                eventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                eventSink = null;
            }
        });
    }

    /**
     * Assumes setup has already run, since channel and eventChannel are dereferenced;
     * phoneNumberAuthHelper is left as it is.
     */
    public void destroy() {
        channel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
        channel = null;
        eventChannel = null;
        eventSink = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            // 校验环境是否可用
            case "checkAuthEnvEnable": {
                // The token step runs before the config step because setAuthUIConfig returns early
                // while phoneNumberAuthHelper is null, so a first call that carries only config
                // has no effect. isDebug must be sent along with token, because its Boolean is
                // unboxed.
                if(call.hasArgument("token")){
                    checkAuthEnvEnable((Boolean) call.argument("isDebug"),(call.argument("token")).toString());
                }
                if(call.hasArgument("config")){
                    setAuthUIConfig((Map<String, Object>) call.argument("config"));
                }
                // Answers true even when neither argument was present; the result of the check
                // comes later as a checkAuthEnvCallback event.
                result.success(true);
                break;
            }
            // This call and hideLoginLoading do nothing before the environment check has created
            // the helper, yet both still report success.
            case "quitLoginPage" :{
                if (phoneNumberAuthHelper != null) {
                    phoneNumberAuthHelper.quitLoginPage();
                }
                result.success(true);
                break;
            }
            case "hideLoginLoading" :{
                if (phoneNumberAuthHelper != null) {
                    phoneNumberAuthHelper.hideLoginLoading();
                }
                result.success(true);
                break;
            }
            case "getLoginToken" :{
                //判断当前的arguments 中是否存在timeout
                if(call.hasArgument("timeout")){
                    // Without a timeout argument nothing is requested, though the call still
                    // answers true. The value must be an Integer, since it is cast and unboxed.
                    getLoginToken((Integer) call.argument("timeout"));
                }
                result.success(true);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Adds the event name to the caller's map under "event", so Dart can tell checkAuthEnvCallback
     * maps from getLoginTokenCallback maps and read the SDK's JSON string under "data".
     */
    private void sendEventToFlutter(String methodName, Map<String, Object> data) {
        if (eventSink != null) {
            data.put("event", methodName);
            // SDK callbacks may come from other threads, so the send is posted to the main looper,
            // because Flutter channels must be used from the platform thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because onCancel may clear the sink between posting and
                    // running.
                    if (eventSink != null) {
                        eventSink.success(data);
                    }
                }
            });
        }
    }

    /**
     * 拉起授权页获取登录token，结果通过getLoginTokenCallback事件回传给Flutter。
     * 返回码为600000时移除监听。
     *
     * @param timeout 超时时间(单位:s)
     */
    private void getLoginToken(int timeout) {
        // Does nothing until checkAuthEnvEnable has created the helper.
        if (phoneNumberAuthHelper != null) {
            // Replaces the environment-check listener, so later SDK results are routed to this
            // one.
            phoneNumberAuthHelper.setAuthListener(new TokenResultListener() {
                @Override
                public void onTokenSuccess(final String s) {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // When the code is "600000", the listener is removed before the event is sent.
                    // Other success codes keep it attached, so further results still reach
                    // Flutter.
                    if ("600000".equals(tokenRet.getCode())) {
                        phoneNumberAuthHelper.setAuthListener(null);
                    }
                    Map<String, Object> data = new HashMap<>();
                    data.put("data", s);
                    sendEventToFlutter("getLoginTokenCallback", data);
                }

                @Override
                public void onTokenFailed(final String s) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("data", s);
                    sendEventToFlutter("getLoginTokenCallback", data);
                    // Any failure detaches the listener after the message is forwarded, so the
                    // next getLoginToken call installs a fresh one.
                    phoneNumberAuthHelper.setAuthListener(null);
                }
            });
            // The SDK takes milliseconds: a timeout of 5 seconds becomes 5000.
            phoneNumberAuthHelper.getLoginToken(binding.getApplicationContext(), timeout * 1000);
        }
    }


    // 设置唤起授权页面的配置
    private void setAuthUIConfig(Map<String, Object> data) {
        // Skipped silently when there is no map or before the helper exists.
        if (data == null || phoneNumberAuthHelper == null) {
            return;
        }

        phoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        phoneNumberAuthHelper.removeAuthRegisterViewConfig();

        // Android 8.0 上改用 BEHIND 方向
        int screenOrientationParams = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API level 26 exactly switches to SCREEN_ORIENTATION_BEHIND; Android 8.1 (API 27)
        // and every other level keep sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {// 8.0
            screenOrientationParams = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Every key read below must be present with the expected type: a missing key throws from
        // toString or from unboxing, and colors must be strings that Color.parseColor accepts,
        // such as "#FF0000". The web-page settings reuse statusBarColor, navColor, navTextColor
        // and navReturnPath, so the agreement page matches the login page.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
        // 状态栏部分
        builder.setStatusBarColor(Color.parseColor((String) data.get("statusBarColor")))
                .setBottomNavColor(Color.parseColor((String) data.get("bottomNavBarColor")))
                // 设置状态栏是否为亮色
                .setLightColor((Boolean) data.get("isLightColor"))
                // 设置是否隐藏状态栏
                .setStatusBarHidden((Boolean) data.get("isStatusBarHidden"))

                // 登录按钮部分
                .setLogBtnText(data.get("logBtnText").toString())
                .setLogBtnTextColor(Color.parseColor((String) data.get("logBtnTextColor")))
                // 登录按钮文字大小
                .setLogBtnTextSize((Integer) data.get("logBtnTextSize"))
                // 按钮高度
                .setLogBtnHeight((Integer) data.get("logBtnHeight"))
                // 按钮背景图
                .setLogBtnBackgroundPath(data.get("logBtnBgImgPath").toString())
                // 按钮组件在Y轴偏移的距离
                .setLogBtnOffsetY((Integer) data.get("logBtnOffsetY"))

                // logo部分
                .setLogoImgPath(data.get("logoPath").toString())
                // logoImg隐藏
                .setLogoHidden((Boolean) data.get("logoHidden"))
                // logoImg宽度
                .setLogoWidth((Integer) data.get("logoWidth"))
                // logoImg高度
                .setLogoHeight((Integer) data.get("logoHeight"))

                // 导航栏部分
                .setNavColor(Color.parseColor((String) data.get("navColor")))
                .setNavReturnImgPath(data.get("navReturnPath").toString())
                .setNavReturnImgWidth((Integer) data.get("navReturnImgWidth"))
                .setNavReturnImgHeight((Integer) data.get("navReturnImgHeight"))
                .setNavText(data.get("navText").toString())
                .setNavTextColor(Color.parseColor((String) data.get("navTextColor")))
                .setNavHidden((Boolean) data.get("navHidden"))
                .setNavReturnHidden((Boolean) data.get("navReturnHidden"))


                // 标语显示设置
                .setSloganHidden((Boolean) data.get("sloganHidden"))
                .setSloganOffsetY((Integer) data.get("sloganTextOffsetY"))
                .setSloganOffsetY_B((Integer) data.get("sloganTextOffsetYB"))
                .setSloganTextColor(Color.parseColor((String) data.get("sloganTextColor")))
                .setSloganTextSize((Integer) data.get("sloganTextSize"))
                .setSloganText(data.get("sloganText").toString())


                // 切换按钮
                .setSwitchAccHidden((Boolean) data.get("accHidden"))
                .setSwitchAccText(data.get("accText").toString())
                .setSwitchAccTextColor(Color.parseColor((String) data.get("accTextColor")))
                .setSwitchAccTextSize((Integer) data.get("accTextSize"))
                .setSwitchOffsetY((Integer) data.get("accBtnOffsetY"))

                // 掩码
                .setNumFieldOffsetY((Integer) data.get("numberFieldOffsetY"))
                .setNumberColor(Color.parseColor((String) data.get("numberColor")))
                .setNumberSize((Integer) data.get("numberSize"))

                // 协议网页部分
                .setWebViewStatusBarColor(Color.parseColor((String) data.get("statusBarColor")))
                .setWebNavColor(Color.parseColor((String) data.get("navColor")))
                .setWebNavTextColor(Color.parseColor((String) data.get("navTextColor")))
                .setWebNavReturnImgPath(data.get("navReturnPath").toString());


        // 隐私协议
        String privacyOneName = data.get("appPrivacyOne").toString();
        String privacyOneUrl = data.get("appPrivacyOneUrl").toString();
        String privacyTwoName = data.get("appPrivacyTwo").toString();
        String privacyTwoUrl = data.get("appPrivacyTwoUrl").toString();

        // Each custom agreement is added only when both its name and its URL are non-empty; for
        // example, an empty appPrivacyTwoUrl drops the second agreement while the first still
        // shows.
        if (!TextUtils.isEmpty(privacyOneName) && !TextUtils.isEmpty(privacyOneUrl)) {
            builder.setAppPrivacyOne(privacyOneName, privacyOneUrl);
        }
        if (!TextUtils.isEmpty(privacyTwoName) && !TextUtils.isEmpty(privacyTwoUrl)) {
            builder.setAppPrivacyTwo(privacyTwoName, privacyTwoUrl);
        }

        // The privacy checkbox is shown but starts unchecked, and the vendor agreement name is
        // wrapped in 《 and 》.
        builder.setScreenOrientation(screenOrientationParams)
                // 隐私条款
                .setAppPrivacyColor(
                        Color.parseColor((String) data.get("appPrivacyMainColor")),
                        Color.parseColor((String) data.get("appPrivacyTipsColor"))
                )
                .setPrivacyState(false)
                .setPrivacyTextSize((Integer) data.get("appPrivacyTextSize"))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setCheckboxHidden(false);

        phoneNumberAuthHelper.setAuthUIConfig(builder.create());
    }

    /**
     * 创建PhoneNumberAuthHelper并校验一键登录环境，结果通过checkAuthEnvCallback事件回传给Flutter；
     * 校验成功后进行预取号。
     * 这是第一步，预处理
     *
     * @param token 【必填参数】登录认证的SecretKey
     * @param isDebug 是否开启SDK日志
     */
    private void checkAuthEnvEnable(boolean isDebug, String token) {
        // getInstance receives the listener that reports checkEnvAvailable results. The callbacks
        // read the phoneNumberAuthHelper field, which is assigned before checkEnvAvailable starts.
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(binding.getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Map<String, Object> data = new HashMap<>();
                data.put("data", s);
                sendEventToFlutter("checkAuthEnvCallback", data);
                // After a successful check the login page is pre-loaded. Its result listener is
                // empty, so neither success nor failure of this step reaches Flutter.
                phoneNumberAuthHelper.accelerateLoginPage(3000, new PreLoginResultListener() {
                    @Override
                    public void onTokenSuccess(String vendor) {

                    }

                    @Override
                    public void onTokenFailed(String errorMsg, String message) {

                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                // Failure is reported under the same event name as success, so Dart must parse the
                // JSON in "data" to tell them apart.
                Map<String, Object> data = new HashMap<>();
                data.put("data", s);
                sendEventToFlutter("checkAuthEnvCallback", data);
            }
        });

        // The secret key is set before checkEnvAvailable, which is the call that triggers the
        // listener above.
        phoneNumberAuthHelper.setAuthSDKInfo(token);
        phoneNumberAuthHelper.getReporter().setLoggerEnable(isDebug);
        phoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }
}
