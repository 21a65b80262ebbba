package com.zentetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
    private final HttpServer server;
    public final Accounts accounts = new Accounts(this);
    public final Coupons coupons = new Coupons(this);
    public final Jokes jokes = new Jokes(this);

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts a backend on a free loopback port. */
    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return backend;
    }

    /** Starts a backend and points the app at it (the base url setting, api.base_url). */
    public static Backend startForApp() throws IOException {
        Backend backend = start();
        System.setProperty("api.base_url", backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String key, Route route) {
        routes.put(key, route);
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
        Route route = routes.get(key);
        int status = 200;
        Object answer;
        if (route == null) {
            status = 404;
            answer = envelope(404, "unknown key " + key, null);
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = Uploads.isMultipart(type) ? Uploads.read(type, exchange.getRequestBody())
                    : gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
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
