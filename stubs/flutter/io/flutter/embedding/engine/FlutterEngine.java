// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.plugin.platform.PlatformViewsController;

/**
 * A Flutter engine: its channels (the Dart executor), its plug-ins and platform views. The
 * stand-in runs no Dart; the Dart side of its channels is {@code getDartExecutor().getDartSide()}.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final FlutterEngineConnectionRegistry plugins;

    /** An engine without a context (FlutterBoost's stand-in): its channels only, no plug-ins. */
    public FlutterEngine() {
        this(null);
    }

    public FlutterEngine(Context context) {
        plugins = new FlutterEngineConnectionRegistry(context, this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return plugins;
    }
}
