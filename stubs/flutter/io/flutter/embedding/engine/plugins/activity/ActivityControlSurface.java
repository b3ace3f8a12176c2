// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** Attaches an engine to the activity that shows its Flutter page (FlutterEngine.getActivityControlSurface). */
public interface ActivityControlSurface {
    void attachToActivity(Activity activity);
}
