package shopbackend;

// Stands for the shop's backend: the mobile BFF and the shopping-lists and chat services that the
// app's Retrofit interfaces (ru/sylavan/app/data/datasource/api) call. A plain HTTP server on
// loopback; each API keeps its own path prefix (mobile-bff/api/, d1-mobile-bff/api/, api/,
// shoppinglists/api/, chat/) and the routes match what follows it.

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopBackend {

    public static final int DEFAULT_PORT = 8089;

    /**
     * The current Android app version, which every answer announces in its "mobappverandroid" header,
     * unless catalog.json names another ("app_version").
     */
    static final String APP_VERSION = "6.20.0";

    /** Path prefixes of the APIs, longest first; what follows one is the route. */
    private static final String[] PREFIXES = {
        "/d1-mobile-bff/api/", "/mobile-bff/api/", "/shoppinglists/api/", "/chat/", "/api/", "/"
    };

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** A request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Object body;
        final List<String> params = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        /** The request body as sent (a multipart upload's bytes). */
        byte[] raw = new byte[0];

        Call(String method, String path, Map<String, String> query, Object body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String param(int i) {
            return params.get(i);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>();
        }
    }

    /** A reply with a status other than 200, or with a body other than JSON. */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    final Shop shop;
    /** The chat's socket.io endpoint, on a port of its own: WebSocket upgrades are sent on there. */
    private Chat chat;

    private ShopBackend(HttpServer server, Shop shop) {
        this.server = server;
        this.shop = shop;
    }

    /** Registers a route; each "{}" in the path is a path parameter (up to the next "/" or ":"). */
    void on(String method, String path, Handler handler) {
        String[] parts = path.split("\\{}", -1);
        StringBuilder regex = new StringBuilder(Pattern.quote(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            regex.append("([^/:]+)").append(Pattern.quote(parts[i]));
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), handler));
    }

    /** Starts a server on 127.0.0.1 with a fresh state; port 0 takes any free port. */
    public static ShopBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopBackend backend = new ShopBackend(server, new Shop(Catalog.load()));
        backend.shop.register(backend);
        backend.chat = new Chat(backend);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "shop-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        log("listening on " + backend.baseUrl());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL that replaces each API's scheme and host; its path prefix is kept after it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        chat.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        start(port);
    }

    static void log(String line) {
        System.out.println("[shop-backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // A WebSocket upgrade (the chat's socket.io) goes on to Chat's own port, path and query kept.
        if ("websocket".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Upgrade"))) {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + chat.getPort() + exchange.getRequestURI());
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
            return;
        }
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) {
                path = path.substring(prefix.length());
                break;
            }
        }
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status;
        Object out;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            Object body = text.isBlank() || !text.trim().matches("(?s)[\\[{].*") ? text : JSON.fromJson(text);
            Call call = new Call(method, path, query, body);
            call.raw = raw;
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            Route route = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (candidate.method.equals(method) && m.matches()) {
                    route = candidate;
                    for (int i = 1; i <= m.groupCount(); i++) {
                        call.params.add(m.group(i));
                    }
                    break;
                }
            }
            if (route == null) {
                status = 404;
                out = Shop.error("not_found", "No such endpoint: " + method + " " + path);
            } else {
                Object result = route.handler.handle(call);
                if (result instanceof Reply) {
                    status = ((Reply) result).status;
                    out = ((Reply) result).body;
                } else {
                    status = 200;
                    out = result;
                }
            }
        } catch (Exception e) {
            status = 500;
            out = Shop.error("internal", String.valueOf(e));
            e.printStackTrace();
        }
        log(method + " " + rawPath + " -> " + status);
        byte[] bytes = out instanceof byte[] ? (byte[]) out : (out == null ? "" : out instanceof String ? (String) out : JSON.toJson(out))
            .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("mobappverandroid", String.valueOf(shop.catalog.data.getOrDefault("app_version", APP_VERSION)));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
