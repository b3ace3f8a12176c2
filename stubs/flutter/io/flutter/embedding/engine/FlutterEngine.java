// Stand-in for the Flutter engine (io.flutter), which is not served: only what com.mirenor.librarys and student.methodchannel call.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** A Flutter engine; the stand-in runs no Dart. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
