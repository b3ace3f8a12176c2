// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * An engine's plug-ins: each added plug-in is attached to the engine, and those that are
 * ActivityAware to the activity the engine is attached to (now or later).
 */
class FlutterEngineConnectionRegistry implements PluginRegistry, ActivityControlSurface {
    private final FlutterEngine engine;
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private ActivityPluginBinding activityBinding;

    FlutterEngineConnectionRegistry(Context context, FlutterEngine engine) {
        this.engine = engine;
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context == null ? null : context.getApplicationContext(),
                engine, engine.getDartExecutor(), engine.getPlatformViewsController().getRegistry());
    }

    @Override
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityPluginBinding.Impl(activity);
        engine.getPlatformViewsController().attach(activity, engine.getDartExecutor());
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }
}
