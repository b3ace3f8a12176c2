/*
 * Creates a WebViewX5PlatformView for each requested id, handing it the current activity binding,
 * the messenger and the creation params.
 */
package com.example.flutter_x5_web_view_plugin.view;

import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Creates the X5 web views a Flutter page asks for; the creation params (url, headers,
 * urlIsLocalFilePath, urlInterceptEnabled) arrive as a Map.
 */
public class WebViewX5PlatformViewFactory extends PlatformViewFactory {
    private ActivityPluginBinding binding;
    private final BinaryMessenger messenger;

    public WebViewX5PlatformViewFactory(ActivityPluginBinding binding, BinaryMessenger messenger) {
        // StandardMessageCodec decodes the creation params, so a Dart map arrives as a Java Map.
        super(StandardMessageCodec.INSTANCE);
        this.binding = binding;
        this.messenger = messenger;
    }

    /**
     * Replaced on each activity attach after the first; views created earlier keep the binding
     * they were given.
     */
    public void setBinding(ActivityPluginBinding binding) {
        this.binding = binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int id, Object args) {
        // The unchecked cast accepts a null args value as a null map.
        return new WebViewX5PlatformView(binding, messenger, id, (Map<String, Object>) args);
    }
}
