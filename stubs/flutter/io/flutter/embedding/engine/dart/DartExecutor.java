// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs Dart code and carries its messages. The stand-in runs no Dart: its other side,
 * {@link #getDartSide()}, is a messenger that a host (a test, the example) uses as Dart would. A
 * message sent on one side reaches the handler set for its channel on the other side, and the
 * reply comes back, each on the main thread as in Flutter; a message on a channel the other side
 * does not handle is answered with null (for a method call: not implemented).
 */
public class DartExecutor implements BinaryMessenger {
    private final Side platform = new Side();
    private final Side dart = new Side();

    public DartExecutor() {
        platform.other = dart;
        dart.other = platform;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The Dart side of this executor's channels (stand-in only). */
    public BinaryMessenger getDartSide() {
        return dart;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        platform.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platform.setMessageHandler(channel, handler);
    }

    private static final class Side implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private Side other;

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            main.post(() -> {
                BinaryReply reply = r -> {
                    if (callback != null) {
                        main.post(() -> callback.reply(r));
                    }
                };
                BinaryMessageHandler handler = other.handlers.get(channel);
                if (handler == null) {
                    reply.reply(null);
                } else {
                    handler.onMessage(message, reply);
                }
            });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
