/*
 * Adapts the main socket.io client to this package's callback types. connect turns the header
 * pairs into a multi-valued map and wraps the connected client. Each setter wraps the given
 * callback in the main interface and forwards it to the wrapped client, while emit, disconnect and
 * isConnected pass straight through. The error callback is the exception: it lives only on this
 * wrapper and fires only from the completion of connect.
 */
package com.belvezo.answer.service.websocketclient.socketio;

import android.os.Handler;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older version's socket.io client: the main version's client
 * (com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient) with this package's
 * callbacks. Connection errors reach the ErrorCallback as well as onConnectCompleted.
 */
public class SocketIOClient {
    /**
     * The wrapped main client; every call except setErrorCallback is forwarded to it.
     */
    private final com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient client;
    /**
     * Only the completion of connect reads this, right after onConnectCompleted returns, so it
     * must be set within that callback to see the connection error.
     */
    private ErrorCallback errorCallback;

    private SocketIOClient(com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient client) {
        this.client = client;
    }

    public static void connect(String uri, final ConnectCallback callback, Handler handler,
                               List<BasicNameValuePair> headers) {
        // Groups values by header name so that repeated names keep every value in order: the pairs
        // Cookie=a and Cookie=b give Cookie -> [a, b].
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (BasicNameValuePair header : headers) {
            List<String> values = map.get(header.getName());
            if (values == null) {
                map.put(header.getName(), values = new ArrayList<String>());
            }
            values.add(header.getValue());
        }
        com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient.connect(uri,
                new com.belvezo.answer.student.service.websocketclient.socketio.ConnectCallback() {
                    @Override
                    public void onConnectCompleted(Exception ex,
                                                   com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient c) {
                        // A null client reaches the callback as null, and in that case no error
                        // callback can run.
                        SocketIOClient old = c == null ? null : new SocketIOClient(c);
                        callback.onConnectCompleted(ex, old);
                        // String.valueOf turns a null exception message into the text null instead
                        // of passing null on.
                        if (ex != null && old != null && old.errorCallback != null) {
                            old.errorCallback.onError(String.valueOf(ex.getMessage()));
                        }
                    }
                }, handler, map);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void emit(String message) {
        client.emit(message);
    }

    public void disconnect() {
        client.disconnect();
    }

    public void setDisconnectCallback(final DisconnectCallback callback) {
        // Each call installs a new adapter and replaces whatever callback the wrapped client had.
        client.setDisconnectCallback(new com.belvezo.answer.student.service.websocketclient.socketio.DisconnectCallback() {
            @Override
            public void onDisconnect(Exception e) {
                callback.onDisconnect(e);
            }
        });
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void setStringCallback(final StringCallback callback) {
        client.setStringCallback(new com.belvezo.answer.student.service.websocketclient.socketio.StringCallback() {
            @Override
            public void onString(String string, com.belvezo.answer.student.service.websocketclient.socketio.Acknowledge ack) {
                // The acknowledgement is dropped, so the local callback always gets null and
                // cannot reply.
                callback.onString(string, null);
            }
        });
    }

    public void setJSONCallback(final JSONCallback callback) {
        client.setJSONCallback(new com.belvezo.answer.student.service.websocketclient.socketio.JSONCallback() {
            @Override
            public void onJSON(JSONObject json, com.belvezo.answer.student.service.websocketclient.socketio.Acknowledge ack) {
                // As with strings, the acknowledgement is not passed on.
                callback.onJSON(json, null);
            }
        });
    }
}
