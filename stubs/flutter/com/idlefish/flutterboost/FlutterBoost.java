// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served: only what com.mirenor.librarys calls.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Hosts the Flutter pages; the stand-in has one engine and shows no Flutter page. Once set up with
 * the app (init), its current activity is the app's screen last started or resumed, as FlutterBoost
 * follows every screen of the app.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final FlutterEngine engine = new FlutterEngine();
    private Activity currentActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Follows the app's screens. */
    public void init(Application app) {
        currentActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /** The app's shown screen, null when none is. */
    public Activity currentActivity() {
        return currentActivity;
    }

    public FlutterEngine engineProvider() {
        return engine;
    }
}
