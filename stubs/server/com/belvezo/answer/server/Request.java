// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: host (from the absolute URI a proxy client sends, else the Host header), path, and the
 * parameters of the query, an urlencoded form body or a multipart body (files apart).
 */
public class Request {

    /** A file of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String type;
        public final byte[] data;

        Part(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The body as it came. */
    public final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers headers;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        headers = ex.getRequestHeaders();
        URI uri = ex.getRequestURI();
        String h = uri.getHost() != null ? uri.getHost() : headers.getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = uri.getPath() == null ? "/" : uri.getPath();
        parseForm(uri.getRawQuery());
        body = ex.getRequestBody().readAllBytes();
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary);
        }
    }

    /** The parameter from the query or the body, null if absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page (1-based "page" of "size", defaultSize if none is asked for) of the list. */
    public <T> List<T> page(List<T> all, int defaultSize) {
        int size = Math.max(1, intParam("size", defaultSize));
        int from = Math.min(all.size(), (Math.max(1, intParam("page", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A cookie of the Cookie header, null if absent. */
    public String cookie(String name) {
        String header = headers.getFirst("Cookie");
        if (header != null) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The body is read as ISO-8859-1 so that its bytes survive; texts are then decoded as UTF-8. */
    private void parseMultipart(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = utf8(part.substring(0, split));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher filename = FILENAME.matcher(head);
            if (filename.find()) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                files.put(name.group(1), new Part(name.group(1), filename.group(1), type.find() ? type.group(1) : "",
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.put(name.group(1), utf8(content));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
