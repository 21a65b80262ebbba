package com.zentetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend replacement (stands in for the app's server, which can't be had): a small HTTP server on
 * loopback that keeps its data in memory. ApiServiceImpl posts a JSON body to base url + method
 * key; each key is answered by a {@link Route} in the shape of the bean that reads it:
 * {"code": 1 on success, "message": ..., "data": ...}. Parts register their keys with {@link #on}.
 */
public class Backend {

    /** Answers one key. */
    public interface Route {
        Object answer(JsonObject body) throws Refusal;
    }

    /** Answers one multipart upload: the file part's name and content. */
    public interface Upload {
        Object answer(String fileName, byte[] content) throws Refusal;
    }

    /** A refused request: answered with its code and message instead of data. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int OK = 1;
    public static final int REFUSED = 0;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final HttpServer server;
    public final Accounts accounts = new Accounts(this);
    public final TencentOpen tencent = new TencentOpen();
    public final Main main = new Main(this);
    public final News news = new News(this);
    public final Tasks tasks = new Tasks(this);
    public final Person person = new Person(this);
    public final Money money = new Money(this);
    public final Coupons coupons = new Coupons(this);
    public final Jokes jokes = new Jokes(this);
    private final Ads ads = new Ads(this);

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts a backend on a free loopback port. */
    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.createContext("/sns/", backend.tencent::handle);
        server.createContext("/user/get_simple_userinfo", backend.tencent::handle);
        backend.main.serve(server);
        backend.ads.serve(server);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return backend;
    }

    /** Starts a backend and points the app at it (the base url setting, api.base_url). */
    public static Backend startForApp() throws IOException {
        Backend backend = start();
        System.setProperty("api.base_url", backend.baseUrl());
        System.setProperty("wechat.api_url", backend.baseUrl() + "sns/");
        System.setProperty("qq.graph_url", backend.baseUrl());
        System.setProperty("jxw.base_url", backend.baseUrl() + "juxiangwan/");
        System.setProperty("ad.server_url", backend.baseUrl() + "ad/");
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    Route route(String key) {
        return routes.get(key);
    }

    public void on(String key, Route route) {
        routes.put(key, route);
    }

    public void onUpload(String key, Upload upload) {
        uploads.put(key, upload);
    }

    /** The route of a multipart upload: its part with a file name goes to the upload. */
    private static Route multipart(HttpExchange exchange, Upload upload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=", "");
        for (String part : new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                return body -> upload.answer(name.group(1), content);
            }
        }
        return body -> {
            throw new Refusal(REFUSED, "no file");
        };
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        Route route = uploads.containsKey(key) ? multipart(exchange, uploads.get(key)) : routes.get(key);
        int status = 200;
        Object answer;
        if (route == null) {
            status = 404;
            answer = envelope(404, "unknown key " + key, null);
        } else {
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            // A GET (jxw/taskList, jxw/tasks) sends its parameters in the query.
            for (String pair : exchange.getRequestURI().getQuery() == null ? new String[0] : exchange.getRequestURI().getQuery().split("&")) {
                body = body == null ? new JsonObject() : body;
                body.addProperty(pair.replaceAll("=.*", ""), pair.contains("=") ? pair.substring(pair.indexOf('=') + 1) : "");
            }
            try {
                synchronized (this) {
                    answer = envelope(OK, "success", route.answer(body == null ? new JsonObject() : body));
                }
            } catch (Refusal refusal) {
                answer = envelope(refusal.code, refusal.getMessage(), null);
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
