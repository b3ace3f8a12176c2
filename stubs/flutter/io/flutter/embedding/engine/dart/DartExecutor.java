// Stand-in for the Flutter engine (io.flutter), which is not served: only what com.mirenor.librarys and student.methodchannel call.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Runs Dart code and carries its messages; the stand-in runs none. */
public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
