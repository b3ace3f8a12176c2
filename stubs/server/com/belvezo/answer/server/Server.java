// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * HTTP server on 127.0.0.1 that the app reaches as its proxy (http.proxyHost/http.proxyPort): each request
 * comes with an absolute URI and a Host header and is routed by host and path. A route returns the data of
 * the answer {"code":1,"msg":"成功","data":...}, throws {@link Failure} for {"code":...,"msg":...}, or
 * returns a {@link Raw} body (a picture).
 */
public class Server {

    /** One endpoint. */
    public interface Route {
        Object answer(Request req) throws Exception;
    }

    /** An error answer with one of the app's result codes and the text for it. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer that is not JSON. */
    public static class Raw {
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private OldRoutes old;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();

    private Server(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /**
     * Starts on the port (0 = any free port) with the seed /seed.json from the class path, or else
     * stubs/server/seed.json under the working directory.
     */
    public static Server start(int port) throws IOException {
        InputStream in = Server.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "server", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Starts on the port with the given seed file. */
    public static Server start(int port, Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private static Server start(int port, JsonObject seed) throws IOException {
        Server server = new Server(port, new Store(seed));
        // one line per area
        new AccountRoutes(server.store).register(server);
        new MainTabRoutes(server.store).register(server);
        new PeopleRoutes(server.store).register(server);
        new QuestionRoutes(server.store).register(server);
        new SettingsRoutes(server.store).register(server);
        new StudyRoutes(server.store).register(server);
        (server.old = new OldRoutes(server.store)).register(server);
        new NewerRoutes(server.store).register(server);
        new OldStudentRoutes(server.store).register(server);
        new NewerServicesRoutes(server.store).register(server);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The older version's endpoints: what they have stored. */
    public OldRoutes old() {
        return old;
    }

    /** The SMS code last "sent" to the phone, null if none is pending. */
    public String lastSmsCode(String phone) {
        return store.smsCode(phone);
    }

    /** The code drawn on the last picture handed out by verifyCode. */
    public String lastPictureCode() {
        return store.lastPictureCode();
    }

    /** The cookie ("JSESSIONID=...") set with the last picture, as the app sends it back in its Cookie header. */
    public String lastPictureCookie() {
        return AccountRoutes.SESSION_COOKIE + "=" + store.lastPictureSession();
    }

    /**
     * Adds a route; the path's trailing slash does not matter, and a path ending in "*" matches every path
     * that starts with the part before it.
     */
    public void route(String host, String path, Route route) {
        if (path.endsWith("*")) {
            prefixRoutes.put(host + path.substring(0, path.length() - 1), route);
        } else {
            routes.put(host + trim(path), route);
        }
    }

    private static String trim(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private Route find(String host, String path) {
        Route route = routes.get(host + trim(path));
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if ((host + path).startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return route;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            Route route = find(req.host, req.path);
            if (route == null) {
                System.err.println("stand-in server: no route for " + req.method + " http://" + req.host + req.path);
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject result = new JsonObject();
            try {
                Object data = route.answer(req);
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                    send(ex, 200, raw.type, raw.body);
                    return;
                }
                result.addProperty("code", 1);
                result.addProperty("msg", "成功");
                result.add("data", GSON.toJsonTree(data));
            } catch (Failure f) {
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
