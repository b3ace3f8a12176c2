// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine.plugins;

/** An engine's plug-ins (FlutterEngine.getPlugins), as a generated plug-in registrant adds them. */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
