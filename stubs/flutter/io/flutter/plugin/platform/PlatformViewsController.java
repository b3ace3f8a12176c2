// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * An engine's platform views. A Flutter page asks for a view on the channel "flutter/platform_views"
 * with "create" and the arguments {id, viewType, params}: the view type's factory creates the view
 * in the context of the attached activity. Answers an error for an unknown view type or while no
 * activity is attached.
 */
public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Context context;

    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    };

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Creates views in this context (the Flutter page's activity) from now on. */
    public void attach(Context context, BinaryMessenger messenger) {
        this.context = context;
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            if (!"create".equals(call.method)) {
                result.notImplemented();
                return;
            }
            int id = call.<Integer>argument("id");
            PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
            if (factory == null || this.context == null) {
                result.error("error", "cannot create a view of type " + call.argument("viewType"), null);
                return;
            }
            views.put(id, factory.create(this.context, id, call.argument("params")));
            result.success(id);
        });
    }

    /** The view created under this id, null if none. */
    public View getPlatformViewById(int id) {
        PlatformView view = views.get(id);
        return view == null ? null : view.getView();
    }
}
