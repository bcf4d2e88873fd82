// Stand-in backend: the local HTTP server (JDK HttpServer + Gson) that answers the app's ApiService calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts on a free 127.0.0.1 port. A request is routed on the endpoint path that follows the
 * base URL's prefix (e.g. /wp-json/shop/v2/customer/login -> customer/login), so every base URL
 * of the app reaches the same endpoints once its scheme, host and port point here.
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static ExecutorService executor;
    static String base;
    static Data data;
    private static final List<Route> ROUTES = new ArrayList<>();

    private StandInServer() {
    }

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            data = Data.load();
            OUTBOX.clear();
            ROUTES.clear();
            AccountApi.routes();
            CatalogApi.routes();
            OrderApi.routes();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            log("stand-in backend listening on " + base);
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start", e);
        }
    }

    /**
     * Card and wallet payments are declined; a test (and only a test) may call this to have the stand-in
     * gateways approve them until the server stops.
     */
    public static void approvePayments(boolean approve) {
        paymentsApproved = approve;
    }

    static volatile boolean paymentsApproved;

    public static synchronized void stop() {
        paymentsApproved = false;
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            base = null;
        }
    }

    /** The last SMS or e-mail sent to each phone number or address: to -> text. */
    private static final Map<String, String> OUTBOX = new HashMap<>();

    /** Sends a text by SMS (to a phone number) or by e-mail: it goes to the log, as the message would bring it. */
    static synchronized void send(String to, String text) {
        OUTBOX.put(to, text);
        log((to.contains("@") ? "e-mail to " : "SMS to ") + to + ": " + text);
    }

    /** The last text the backend sent to this phone number or e-mail address, or null. */
    public static synchronized String lastMessage(String to) {
        return OUTBOX.get(to);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- routing ----

    interface Handler {
        JsonElement handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(List<String> segs) {
            if (segs.size() != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segs.get(i));
                } else if (!parts[i].equals(segs.get(i))) {
                    return null;
                }
            }
            return vars;
        }

        boolean literal() {
            return !String.join("/", parts).contains("{");
        }
    }

    static void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, handler));
    }

    /** Finds the route for the longest path suffix; literal routes win over ones with {params}. */
    private static Route find(String method, List<String> segs, Req req) {
        for (int from = 0; from < segs.size(); from++) {
            List<String> tail = segs.subList(from, segs.size());
            Route withParams = null;
            Map<String, String> paramVars = null;
            for (Route route : ROUTES) {
                if (!route.method.equals(method)) {
                    continue;
                }
                Map<String, String> vars = route.match(tail);
                if (vars == null) {
                    continue;
                }
                if (route.literal()) {
                    req.endpoint = String.join("/", tail);
                    return route;
                }
                if (withParams == null) {
                    withParams = route;
                    paramVars = vars;
                }
            }
            if (withParams != null) {
                req.endpoint = String.join("/", withParams.parts);
                req.vars.putAll(paramVars);
                return withParams;
            }
        }
        return null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        byte[] raw = null;
        String contentType = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath();
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            req.headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery(), req.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = req.headers.getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.contains("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.form);
            } else if (type.contains("multipart/")) {
                req.multipartBytes = body.length;
                req.multipart = body;
            } else if (body.length > 0) {
                // A body that is not valid JSON is taken here as an empty JSON object, and the
                // request goes on to its route; the WordPress REST API instead rejects a malformed
                // JSON body with a 400 rest_invalid_json error.
                try {
                    JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    req.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException notJson) {
                    req.body = new JsonObject();
                }
            }
            if (path.startsWith("/img/") && req.method.equals("GET")) {
                raw = data.pictures.containsKey(path.substring(5)) ? data.pictures.get(path.substring(5)) : Images.png(path.substring(5));
                contentType = raw.length > 0 && (raw[0] & 0xff) == 0xff ? "image/jpeg" : "image/png";
                out = null;
            } else if (path.equals("/recipes") && req.method.equals("GET")) {
                synchronized (StandInServer.class) {
                    raw = CatalogApi.recipesPage(req).getBytes(StandardCharsets.UTF_8);
                }
                contentType = "text/html; charset=utf-8";
                out = null;
            } else if (path.equals("/kbank/3ds") && req.method.equals("GET")) {
                // The card gateway's 3-D Secure page, once the card holder confirms: it sends the browser on
                // to the shop's payment callback for the order.
                synchronized (StandInServer.class) {
                    OrderApi.order(req.p("order_id"));
                }
                status = 302;
                req.replyHeaders.put("Location", base + "/wp-json/shop/v2/payment/callback?order_id=" + req.p("order_id").trim());
                raw = new byte[0];
                out = null;
            } else {
                List<String> segs = new ArrayList<>();
                for (String s : path.split("/")) {
                    if (!s.isEmpty()) {
                        segs.add(URLDecoder.decode(s, "UTF-8"));
                    }
                }
                Route route = find(req.method, segs, req);
                if (route == null) {
                    throw new ApiError(404, "rest_no_route", "No route was found matching the URL and request method.");
                }
                synchronized (StandInServer.class) {
                    out = route.handler.handle(req);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            out = o("code", e.code, "message", e.getMessage(), "data", o("status", e.status));
        } catch (RuntimeException e) {
            status = 500;
            out = o("code", "internal_server_error", "message", String.valueOf(e), "data", o("status", 500));
            e.printStackTrace();
        }
        if (raw == null) {
            raw = GSON.toJson(out == null ? JsonNull.INSTANCE : out).getBytes(StandardCharsets.UTF_8);
        }
        log(req.method + " " + path + (req.query.isEmpty() ? "" : " " + req.query) + " -> " + status
                + (req.endpoint == null ? "" : " [" + req.endpoint + "]"));
        ex.getResponseHeaders().set("Content-Type", contentType);
        req.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, raw.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- request, errors and JSON helpers ----

    static final class Req {
        String method;
        String endpoint;
        com.sun.net.httpserver.Headers headers;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        JsonObject body = new JsonObject();
        int multipartBytes;
        byte[] multipart;
        /** Headers to send with the answer (WordPress's paging counts). */
        final Map<String, String> replyHeaders = new HashMap<>();

        /** A query, form, path or JSON body value by name; "" when absent. */
        String p(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            return str(body, name);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        JsonObject obj(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String lang() {
            return "en".equals(p("lang")) ? "en" : "th";
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError err(int status, String code, String message) {
        return new ApiError(status, code, message);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], t(kv[i + 1]));
        }
        return j;
    }

    static JsonElement t(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray a(Collection<?> items) {
        JsonArray arr = new JsonArray();
        for (Object item : items) {
            arr.add(t(item));
        }
        return arr;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** The page of a list named by page / per_page (defaults 1 and 10). */
    static <T> List<T> page(List<T> all, Req r) {
        int perPage = Math.max(1, num(r.p("per_page"), 10));
        int page = Math.max(1, num(r.p("page"), 1));
        int from = Math.min(all.size(), (page - 1) * perPage);
        r.replyHeaders.put("X-WP-Total", String.valueOf(all.size()));
        r.replyHeaders.put("X-WP-TotalPages", String.valueOf((all.size() + perPage - 1) / perPage));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    /** An image URL on this server; relative names in data.json become /img/NAME. */
    static String img(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.startsWith("http") ? name : base + "/img/" + name;
    }
}
