// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * The socket server behind AnswerStudentService (http://msg.qaservice.example/socket.io/): socket.io over
 * Engine.IO 4 long-polling, no upgrade to websocket. A session belongs to the user of its access_token;
 * its "message" events go to {@link #onMessage}, and {@link #send} hands a "message" event to every
 * session of a user.
 */
class QuestionSocket {

    private static final String TEXT = "text/plain; charset=UTF-8";
    private static final char SEPARATOR = '\u001e';
    private static final long POLL_SECONDS = 20;
    private static final long PING_MILLIS = 15000;

    private static class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String token;
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile int userId;
        volatile long lastPing = System.currentTimeMillis();

        Session(String token) {
            this.token = token;
        }
    }

    private final Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Receives the user id and the argument of each "message" event a client sends. */
    BiConsumer<Integer, JsonElement> onMessage = (user, message) -> { };

    QuestionSocket(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route("msg.qaservice.example", "/socket.io/*", this::poll);
    }

    /**
     * Emits the "message" event with the data, as JSON text, to every connected session of the user:
     * both the main version's and the older version's socket service read text messages.
     */
    void send(int userId, JsonObject data) {
        String packet = "42" + Server.GSON.toJson(array("message", data.toString()));
        for (Session s : sessions.values()) {
            if (s.userId == userId) {
                s.out.add(packet);
            }
        }
    }

    private Object poll(Request req) throws Exception {
        if (!"4".equals(req.param("EIO")) || !"polling".equals(req.param("transport"))) {
            throw new IllegalArgumentException("only Engine.IO 4 polling is served");
        }
        String sid = req.param("sid");
        if (sid == null) {
            Session s = new Session(req.param("access_token"));
            sessions.put(s.sid, s);
            JsonObject open = new JsonObject();
            open.addProperty("sid", s.sid);
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", 25000);
            open.addProperty("pingTimeout", 20000);
            open.addProperty("maxPayload", 1000000);
            return text("0" + open);
        }
        Session s = sessions.get(sid);
        if (s == null) {
            return text("1");
        }
        if ("POST".equals(req.method)) {
            for (String packet : new String(req.body, StandardCharsets.UTF_8).split(String.valueOf(SEPARATOR))) {
                receive(s, packet);
            }
            return text("ok");
        }
        List<String> packets = new ArrayList<>();
        String first = s.out.poll(POLL_SECONDS, TimeUnit.SECONDS);
        if (first != null) {
            packets.add(first);
            s.out.drainTo(packets);
        }
        if (first == null || System.currentTimeMillis() - s.lastPing > PING_MILLIS) {
            packets.add("2");
            s.lastPing = System.currentTimeMillis();
        }
        return text(String.join(String.valueOf(SEPARATOR), packets));
    }

    /** One Engine.IO packet of a client: close, pong or a socket.io packet. */
    private void receive(Session s, String packet) {
        if (packet.equals("1")) {
            sessions.remove(s.sid);
            s.out.add("6");
        } else if (packet.startsWith("40")) {
            Store.User user = store.userByToken(s.token);
            if (user == null) {
                s.out.add("44{\"message\":\"登录已失效，请重新登录\"}");
            } else {
                s.userId = user.id;
                s.out.add("40{\"sid\":\"" + s.sid + "\"}");
            }
        } else if (packet.startsWith("41")) {
            s.userId = 0;
        } else if (packet.startsWith("42") && s.userId != 0) {
            JsonArray event = JsonParser.parseString(packet.substring(2)).getAsJsonArray();
            if (event.size() > 1 && event.get(0).getAsString().equals("message")) {
                JsonElement arg = event.get(1);
                onMessage.accept(s.userId, arg.isJsonPrimitive() ? JsonParser.parseString(arg.getAsString()) : arg);
            }
        }
    }

    private static JsonArray array(String name, String data) {
        JsonArray a = new JsonArray();
        a.add(name);
        a.add(data);
        return a;
    }

    private static Server.Raw text(String body) {
        return new Server.Raw(TEXT, body.getBytes(StandardCharsets.UTF_8));
    }
}
