package com.mirenor.librarys.main.fboost;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter channel "hq.flutter.io/oss" on the FlutterBoost engine. No call of it is known to the
 * app's code, so each is answered as not implemented.
 */
public class OSSMethodCall {
    private static final String CHANNEL_NAME = "hq.flutter.io/oss";
    private static final OSSMethodCall INSTANCE = new OSSMethodCall();

    public static OSSMethodCall getInstance() {
        return INSTANCE;
    }

    public void initOSS() {
        new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor().getBinaryMessenger(), CHANNEL_NAME)
                .setMethodCallHandler((call, result) -> result.notImplemented());
    }
}
