// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.common;

/**
 * Carries channel messages between the app and Dart. The stand-in passes the messages themselves
 * (no codec): a method call as a {@link MethodCall}, a reply as an {@link Envelope}, null for a
 * channel nobody handles.
 */
public interface BinaryMessenger {
    /** Sends a message on the channel to the other side; the callback (may be null) hears its reply. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (null: removes) this side's handler of the messages arriving on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
