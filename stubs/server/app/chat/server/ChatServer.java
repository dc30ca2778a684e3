package app.chat.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat app's HTTP server (it replaces the real backend, which can't be had
 * here): a small server on the JDK's HttpServer, on a free loopback port, with the endpoints the
 * app's jobs call. Its state lives in memory, seeded from stubs/server/seed.json; uploads are
 * stored and served back under /upload/. Replies have the shape BaseResp reads:
 * {"ok", "msg", "data"}. Beside it runs the IM server (ImServer), which pushes the messages it
 * takes to the app.
 */
public class ChatServer {

    /** One endpoint: the data of an ok reply, or a Refusal for a reply that is not ok. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** Ends a call with a reply that is not ok. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A file sent in a multipart request. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** What one call sent: its query or form parameters, its files, or its JSON body. */
    public static class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public JsonObject json;

        public String param(String name) {
            return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : params.get(name);
        }
    }

    private static final Gson GSON = new Gson();

    public final JsonObject state;
    final HttpServer http;
    final ImServer im;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private long lastMid = 1000;

    private ChatServer(HttpServer http) throws IOException {
        this.http = http;
        im = new ImServer(this);
        state = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http.createContext("/", this::serve);
        CoreEndpoints.register(this);
        GifEndpoints.register(this);
        SessionEndpoints.register(this);
        WalletEndpoints.register(this);
        ChatEndpoints.register(this);
        AccountEndpoints.register(this);
        ProfileEndpoints.register(this);
        GroupSendEndpoints.register(this);
    }

    public static ChatServer start() throws IOException {
        ChatServer server = new ChatServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            im.stop();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    /**
     * A message id that no message has yet.
     */
    synchronized long nextMid() {
        return ++lastMid;
    }

    /**
     * Whether an IM connection has taken its handshake and is open.
     */
    public boolean imOnline() {
        return im.online();
    }

    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    /**
     * Keeps an upload and answers the path it is served back at.
     */
    public synchronized String store(Upload upload) {
        String path = "/upload/" + (uploads.size() + 1) + "/" + upload.name;
        uploads.put(path, upload.bytes);
        return path;
    }

    /**
     * Serves the bytes under path, as an upload.
     */
    public synchronized void serveFile(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    public synchronized byte[] stored(String path) {
        return uploads.get(path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] stored = stored(path);
        Endpoint endpoint = endpoints.get(path);
        try {
            if (stored != null) {
                reply(exchange, 200, "application/octet-stream", stored);
            } else if (endpoint == null) {
                reply(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject body = new JsonObject();
                try {
                    Object data = endpoint.handle(read(exchange));
                    body.addProperty("ok", true);
                    body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (Refusal refusal) {
                    body.addProperty("ok", false);
                    body.addProperty("msg", refusal.getMessage());
                }
                reply(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                call.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, content));
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
