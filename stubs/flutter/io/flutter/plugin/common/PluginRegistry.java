// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    /** Hears the results of activities a plug-in started from the Flutter page's activity. */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
