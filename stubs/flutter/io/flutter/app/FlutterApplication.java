// Stand-in for the Flutter engine (io.flutter), which is not served: only what com.mirenor.librarys and student.methodchannel call.
package io.flutter.app;

import android.app.Application;

/** The Application of a Flutter app; the stand-in starts no engine. */
public class FlutterApplication extends Application {
}
