/*
 * Bridges a Flutter method channel named "flutter_poly_v_plugin" to the PolyV SDK client singleton
 * on Android. Engine attach opens the channel and keeps the plugin binding. Activity attach later
 * uses that binding to register the video platform view factory. Incoming calls are dispatched by
 * method name to configure the SDK, create or release one downloader, or set the viewer id.
 * Unknown names answer notImplemented.
 */
package com.example.flutter_poly_v_plugin;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.File;

public class FlutterPolyVPlugin implements FlutterPlugin, MethodCallHandler, ActivityAware {

    private MethodChannel channel;
    /**
     * Kept from engine attach because SDK init, downloader creation and factory registration all
     * need its context, messenger or view registry later.
     */
    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;
    private PolyVDownloader polyVDownloader;
    private Activity activity;
    private PolyVPlatformViewFactory factory;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        this.flutterPluginBinding = flutterPluginBinding;
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_poly_v_plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        switch (call.method) {
            case Methods._GET_PLATFORM_VERSION:
                result.success("Android " + Build.VERSION.RELEASE);
                break;
            case Methods._POLY_V_INIT:
                initPolyVSDK(call, result);
                break;
            case Methods._POLY_V_INIT_DOWNLOADER:
                // Only the first init while no downloader exists applies downloadPath, so later
                // init calls with a different path are ignored until the downloader is released.
                if (polyVDownloader == null) {
                    PolyvSDKClient.getInstance().setDownloadDir(new File((String) call.argument("downloadPath")));
                    polyVDownloader = PolyVDownloader.getInstance(flutterPluginBinding);
                }
                result.success(true);
                break;
            case Methods._POLY_V_RELEASE_DOWNLOADER:
                if (polyVDownloader != null) {
                    polyVDownloader.release();
                    // Clearing the field lets the next init call set the directory and build a
                    // downloader again.
                    polyVDownloader = null;
                }
                result.success(true);
                break;
            case Methods._POLY_V_SET_VIEWER_ID:
                // Unlike SDK init, a null or empty viewer id is passed straight to the client
                // here.
                String viewerId = call.argument(Methods._POLY_V_KEY_SDK_VIEWER_ID);
                PolyvSDKClient.getInstance().setViewerId(viewerId);
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // The field is left null, so any later use of the channel after detach would need a new
        // engine attach.
        channel = null;
    }
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
        // Needs flutterPluginBinding from onAttachedToEngine, which runs before any activity
        // attach. The first attach registers the factory; later ones hand it their activity.
        if (factory != null) {
            factory.setActivity(this.activity);
            return;
        }
        factory = new PolyVPlatformViewFactory(new StandardMessageCodec(), this.activity,
                flutterPluginBinding.getBinaryMessenger());
        flutterPluginBinding.getPlatformViewRegistry()
                .registerViewFactory("hq.flutter.plugins.polyV/video", factory);
    }
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    /**
     * Nothing is updated on a configuration change, so the activity field and the factory keep the
     * activity from the last onAttachedToActivity.
     */
    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {
        // Only this field is cleared; the factory still holds the last activity it was given.
        this.activity = null;
    }

    private void initPolyVSDK(@NonNull MethodCall call, @NonNull Result result) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        String confPath = call.argument(Methods._POLY_V_KEY_SDK_CONFIG);
        String aes = call.argument(Methods._POLY_V_KEY_SDK_AES);
        String iv = call.argument(Methods._POLY_V_KEY_SDK_IV);
        String viewerId = call.argument(Methods._POLY_V_KEY_SDK_VIEWER_ID);

        // Flutter receives this flag, but initSetting still runs even when applying the config
        // string returns false.
        boolean isSuccess = client.settingsWithConfigString(confPath, aes, iv);

        client.initSetting(flutterPluginBinding.getApplicationContext());
        // An empty or null id is skipped, so any viewer id set earlier stays in effect.
        if (!TextUtils.isEmpty(viewerId)) {
            client.setViewerId(viewerId);
        }

        result.success(isSuccess);
    }
}
