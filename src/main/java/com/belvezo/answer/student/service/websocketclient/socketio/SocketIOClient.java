/*
 * Wraps the socket.io client library behind a callback interface. connect builds a Socket with its
 * own manager and adds four listeners: connect and connect_error, which each fire once and report
 * to ConnectCallback, plus disconnect and "message", which forward to the callbacks set later on
 * the returned client. Each event is handed to the Handler given to connect, so user code never
 * runs on the socket's own threads.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

import android.os.Handler;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * socket.io 客户端，连接与收发交给 io.socket:socket.io-client，回调都在 connect 时给的 Handler 上执行。
 * 不自动重连：断开后由使用者重新 connect。服务器消息不要求回执，回调的 Acknowledge 为 null。
 */
public class SocketIOClient {
    private Socket socket;
    private Handler handler;
    /**
     * The three callback fields are read when a posted event runs, so a callback set after connect
     * still catches later events; while a field is null its events are dropped.
     */
    private DisconnectCallback disconnectCallback;
    private StringCallback stringCallback;
    private JSONCallback jsonCallback;

    private SocketIOClient(Socket socket, Handler handler) {
        this.socket = socket;
        this.handler = handler;
    }

    /**
     * 连接服务器，成功或失败都回调 onConnectCompleted（失败时 ex 不为 null）
     */
    public static void connect(String uri, final ConnectCallback callback, final Handler handler,
                               Map<String, List<String>> headers) {
        final Socket socket;
        try {
            IO.Options options = new IO.Options();
            // forceNew gives each connect its own manager instead of sharing one per host, so
            // separate clients never share a connection.
            options.forceNew = true;
            options.reconnection = false;
            // The given map is sent as headers with the handshake.
            options.extraHeaders = headers;
            socket = IO.socket(uri, options);
        } catch (final URISyntaxException e) {
            // A bad URI still reports through the handler, so the callback never runs inside
            // connect itself.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectCompleted(e, null);
                }
            });
            return;
        }
        final SocketIOClient client = new SocketIOClient(socket, handler);
        // once means each listener fires at most once, and whichever of connect and connect_error
        // comes first removes the other, so onConnectCompleted runs once per connect.
        socket.once(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                socket.off(Socket.EVENT_CONNECT_ERROR);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConnectCompleted(null, client);
                    }
                });
            }
        });
        socket.once(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Removes every listener, including disconnect and message, before closing, so a
                // failed socket produces no further callbacks.
                socket.off();
                socket.close();
                // Uses the first argument when it is an Exception, otherwise a generic one.
                final Exception ex = args.length > 0 && args[0] instanceof Exception
                        ? (Exception) args[0] : new Exception("connect_error");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // client is passed even on failure, but its socket is already closed, so
                        // callers must check ex first.
                        callback.onConnectCompleted(ex, client);
                    }
                });
            }
        });
        // The first argument's string form becomes the exception message; with no argument the
        // message is "disconnect".
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (client.disconnectCallback != null) {
                            client.disconnectCallback.onDisconnect(new Exception(args.length > 0 ? "" + args[0] : "disconnect"));
                        }
                    }
                });
            }
        });
        socket.on("message", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // A message event without a payload is ignored before anything is posted.
                if (args.length == 0) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // JSONObject payloads go to jsonCallback; anything else, such as a string
                        // or a number, goes to stringCallback through String.valueOf.
                        if (args[0] instanceof JSONObject) {
                            if (client.jsonCallback != null) {
                                client.jsonCallback.onJSON((JSONObject) args[0], null);
                            }
                        } else if (client.stringCallback != null) {
                            client.stringCallback.onString(String.valueOf(args[0]), null);
                        }
                    }
                });
            }
        });
        // Connecting only after all listeners are attached means no early event is missed.
        socket.connect();
    }

    public boolean isConnected() {
        // Reflects the library's live state, so it returns false after a drop.
        return socket.connected();
    }

    /**
     * 发送消息（socket.io 的 message 事件）
     */
    public void emit(String message) {
        // send emits the "message" event, the same event the listener above handles.
        socket.send(message);
    }

    /**
     * 主动断开，不再回调
     */
    public void disconnect() {
        // Listeners are removed before close, so closing does not fire the disconnect callback.
        socket.off();
        socket.close();
    }

    public void setDisconnectCallback(DisconnectCallback callback) {
        disconnectCallback = callback;
    }

    public void setStringCallback(StringCallback callback) {
        stringCallback = callback;
    }

    public void setJSONCallback(JSONCallback callback) {
        jsonCallback = callback;
    }
}
