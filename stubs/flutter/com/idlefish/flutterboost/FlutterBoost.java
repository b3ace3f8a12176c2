// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served: only what com.mirenor.librarys calls.
package com.idlefish.flutterboost;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;

/** Hosts the Flutter pages; the stand-in has one engine and no Flutter page, so no current one. */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final FlutterEngine engine = new FlutterEngine();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** The shown Flutter page's activity; none in the stand-in. */
    public Activity currentActivity() {
        return null;
    }

    public FlutterEngine engineProvider() {
        return engine;
    }
}
