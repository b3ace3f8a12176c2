// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

/** What an ActivityAware plug-in gets of the activity showing the Flutter page. */
public interface ActivityPluginBinding {
    Activity getActivity();

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void removeActivityResultListener(PluginRegistry.ActivityResultListener listener);

    /** The engine's binding to its activity; the stand-in passes no activity results on. */
    final class Impl implements ActivityPluginBinding {
        private final Activity activity;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        }

        @Override
        public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        }
    }
}
