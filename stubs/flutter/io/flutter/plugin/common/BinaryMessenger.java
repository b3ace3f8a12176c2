// Stand-in for the Flutter engine (io.flutter), which is not served: only what com.mirenor.librarys and student.methodchannel call.
package io.flutter.plugin.common;

/** Carries channel messages between the app and Dart; the stand-in has no Dart side. */
public interface BinaryMessenger {
}
