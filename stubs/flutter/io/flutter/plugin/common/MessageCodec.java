// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.common;

/** Encodes channel messages; the stand-in passes messages as they are, so it encodes nothing. */
public interface MessageCodec<T> {
}
