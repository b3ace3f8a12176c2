package com.mirenor.librarys.main.fboost;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter channel "hq.flutter.io/polyv" on the FlutterBoost engine. No call of it is known to the
 * app's code, so each is answered as not implemented.
 */
public class PolyVMethodCall {
    private static final String CHANNEL_NAME = "hq.flutter.io/polyv";
    private static final PolyVMethodCall INSTANCE = new PolyVMethodCall();

    public static PolyVMethodCall getInstance() {
        return INSTANCE;
    }

    public void initPolyV() {
        new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor().getBinaryMessenger(), CHANNEL_NAME)
                .setMethodCallHandler((call, result) -> result.notImplemented());
    }
}
