// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.platform;

/** Where plug-ins register the factories of their view types. */
public interface PlatformViewRegistry {
    /** False when the view type already has a factory. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
