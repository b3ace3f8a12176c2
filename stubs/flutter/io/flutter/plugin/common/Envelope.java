// Stand-in for the Flutter engine (io.flutter), which is not served: only what the app, its handlers and plug-ins call.
package io.flutter.plugin.common;

/** A method call's answer or a stream's event: a result, or an error with its code. */
final class Envelope {
    final Object result;
    final String errorCode;
    final String errorMessage;
    final Object errorDetails;

    private Envelope(Object result, String errorCode, String errorMessage, Object errorDetails) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
    }

    static Envelope success(Object result) {
        return new Envelope(result, null, null, null);
    }

    static Envelope error(String code, String message, Object details) {
        return new Envelope(null, code, message, details);
    }

    boolean isError() {
        return errorCode != null;
    }
}
