/*
 * Keeps the engine binding when attached to the engine. On the first activity attach it creates
 * the web view factory and registers it; later attaches only hand the existing factory the new
 * activity binding.
 */
package com.example.flutter_x5_web_view_plugin;

import androidx.annotation.NonNull;

import com.example.flutter_x5_web_view_plugin.view.WebViewX5PlatformViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * Registers the "hq.flutter.io/x5WebView" view factory once an activity attaches, since each web
 * view works in the activity (dialogs, file choosers, full-screen video).
 */
public class FlutterX5WebViewPlugin implements FlutterPlugin, ActivityAware {
    private FlutterPluginBinding flutterPluginBinding;
    private WebViewX5PlatformViewFactory factory;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The factory is registered only once per plugin instance, so a later activity attach
        // updates its binding instead of registering again.
        if (factory != null) {
            factory.setBinding(binding);
            return;
        }
        // Requires onAttachedToEngine to have run first, since flutterPluginBinding is null before
        // it and after engine detach.
        factory = new WebViewX5PlatformViewFactory(binding, flutterPluginBinding.getBinaryMessenger());
        flutterPluginBinding.getPlatformViewRegistry().registerViewFactory("hq.flutter.io/x5WebView", factory);
    }

    /**
     * Detaching and reattaching for configuration changes leave the factory's binding as it was.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivity() {
    }
}
