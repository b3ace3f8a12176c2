// Stand-in for the Flutter engine (io.flutter), which is not served: only what com.mirenor.librarys and student.methodchannel call.
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A named channel for method calls between the app and Dart. The stand-in has no Dart side, so a
 * call sent to Dart is answered as Flutter answers a channel that Dart does not handle: its result
 * hears notImplemented (on the main thread). The handler set here answers the calls that
 * {@link #handle} passes in as Dart would.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::notImplemented);
        }
    }

    /** Passes a call to the handler, as a call from Dart. */
    public void handle(MethodCall call, Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
