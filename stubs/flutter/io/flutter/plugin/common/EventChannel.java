// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.common;

/**
 * A named stream of events from the app to Dart. Dart's listening reaches the stream handler's
 * onListen with a sink whose events go to Dart; used on the Dart side of a stand-in engine,
 * {@link #receiveBroadcastStream} listens as Dart does.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, Envelope.success(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, Envelope.error(errorCode, errorMessage, errorDetails), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
                reply.reply(Envelope.success(null));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                reply.reply(Envelope.success(null));
            } else {
                reply.reply(null);
            }
        });
    }

    /** Dart's side (stand-in only): listens to the stream; its events go to the sink. */
    public void receiveBroadcastStream(Object arguments, final EventSink events) {
        messenger.setMessageHandler(name, (message, reply) -> {
            Envelope e = (Envelope) message;
            if (e == null) {
                events.endOfStream();
            } else if (e.isError()) {
                events.error(e.errorCode, e.errorMessage, e.errorDetails);
            } else {
                events.success(e.result);
            }
            reply.reply(null);
        });
        messenger.send(name, new MethodCall("listen", arguments), null);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
