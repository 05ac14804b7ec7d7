/*
 * Stands in for the TimePrints app's backend (the hosts its request classes post to), which can't
 * be had here. Every app call is a form POST answered with JSON; the path is routed with its first
 * base segment (service, photobook, printbook, api) dropped. Also takes Qiniu-style form uploads
 * and serves the stored images and a few plain pages, and (GET /sms/<phone>) the last SMS code sent
 * to a phone, which a real phone would receive as a text.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: gets the call, returns the reply's fields (besides the error fields). */
    interface Handler {
        Map<String, Object> handle(Call call);
    }

    private static final Set<String> BASE_SEGMENTS = new HashSet<>(Arrays.asList("service", "photobook", "printbook", "api"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes whose reply class is ErrResponse (top-level code/msg) instead of BaseResponse (err). */
    private final Set<String> codeStyle = new HashSet<>();
    /** Routes whose next call fails as an outage would (HTTP 503), once each. */
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(Catalogue.load(baseUrl), baseUrl);
        AccountApi.register(this);
        FeedApi.register(this);
        ShopApi.register(this);
        BookApi.register(this);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** The next call to this route (e.g. "app/modibook") gets no answer the app can read. */
    public void failNext(String route) {
        failNext.add(route);
    }

    void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Registers an endpoint whose reply class is ErrResponse. */
    void onCode(String path, Handler handler) {
        on(path, handler);
        codeStyle.add(path);
    }

    /** "/service/app/login" and "/app/login" both give "app/login". */
    static String routeOf(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int slash = p.indexOf('/');
        if (slash > 0 && BASE_SEGMENTS.contains(p.substring(0, slash))) {
            p = p.substring(slash + 1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if ("GET".equals(method) && path.startsWith("/img/")) {
                serveImage(ex, path.substring(5));
            } else if ("GET".equals(method) && (path.startsWith("/page/") || path.startsWith("/share/"))) {
                String html;
                synchronized (store) {
                    html = path.startsWith("/page/") ? store.pageHtml(path.substring(6)) : store.shareHtml(path.substring(7));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<p>页面不存在</p>" : html).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/sms/")) {
                Map<String, Object> sms;
                synchronized (store) {
                    sms = lastSms(path.substring(5));
                }
                sendJson(ex, sms == null ? 404 : 200, sms == null ? J.obj("error", "no code sent") : sms);
            } else if ("POST".equals(method) && contentType != null && contentType.startsWith("multipart/form-data")
                    && ("/".equals(path) || routeOf(path).equals("qiniu/upload"))) {
                upload(ex, contentType);
            } else if ("POST".equals(method)) {
                api(ex, routeOf(path));
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, errorReply(false, 500, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Handler handler = routes.get(route);
        boolean codeReply = codeStyle.contains(route);
        if (handler == null) {
            sendJson(ex, 404, errorReply(false, 404, "接口不存在"));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        if (failNext.remove(route)) {
            send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> reply;
        synchronized (store) {
            store.advanceOrders();
            try {
                Map<String, Object> fields = handler.handle(new Call(store, params));
                reply = codeReply ? J.obj("code", 0, "msg", "ok") : J.obj("err", J.obj("code", 0, "msg", "ok"));
                if (fields != null) {
                    reply.putAll(fields);
                }
            } catch (ApiError e) {
                reply = errorReply(codeReply, e.code, e.getMessage());
            }
        }
        sendJson(ex, 200, reply);
    }

    private static Map<String, Object> errorReply(boolean codeReply, int code, String msg) {
        return codeReply ? J.obj("code", code, "msg", msg) : J.obj("err", J.obj("code", code, "msg", msg));
    }

    /** Qiniu-style form upload: fields token, key (optional), file. */
    private void upload(HttpExchange ex, String contentType) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] file = Multipart.parse(readAll(ex.getRequestBody()), contentType, fields);
        Map<String, Object> reply;
        int status = 200;
        synchronized (store) {
            try {
                if (file == null) {
                    throw new ApiError(400, "file is missing");
                }
                Store.Image image = store.upload(fields.get("token"), fields.get("key"), file);
                reply = J.obj("key", image.key, "hash", image.sha1);
            } catch (ApiError e) {
                status = e.code == 401 ? 401 : 400;
                reply = J.obj("error", e.getMessage());
            }
        }
        sendJson(ex, status, reply);
    }

    /** The SMS inbox of a phone: the last code sent to it (codeId, code), null when none. */
    private Map<String, Object> lastSms(String phone) {
        Store.Code last = null;
        for (Store.Code code : store.smsCodes.values()) {
            if (code.phone.equals(phone) && (last == null || code.id > last.id)) {
                last = code;
            }
        }
        return last == null ? null : J.obj("codeId", last.id, "code", last.code);
    }

    private void serveImage(HttpExchange ex, String rawKey) throws IOException {
        String key = rawKey;
        try {
            key = URLDecoder.decode(rawKey, "UTF-8");
        } catch (IllegalArgumentException ignored) {
            // a malformed escape: look the key up as it came
        }
        // Qiniu processing suffixes ("|imageMogr2/...", "?imageView2/...") are ignored.
        int cut = key.indexOf('|');
        if (cut >= 0) {
            key = key.substring(0, cut);
        }
        byte[] data;
        synchronized (store) {
            data = store.imageBytes(key);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, J.imageType(data), data);
        }
    }

    static void parseForm(String body, Map<String, String> into) throws UnsupportedEncodingException {
        if (body == null || body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Map<String, Object> reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
