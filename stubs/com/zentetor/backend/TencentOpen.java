package com.zentetor.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Backend replacement, Tencent's open platforms that third-party login reaches besides the app's
 * server: WeChat's sns API (/sns/: a login code for an access token and openid, then the profile)
 * and QQ's graph API (/user/get_simple_userinfo), answered in those APIs' own shapes. A user
 * authorizing the app in the WeChat or QQ app is {@link #weChatCode} / {@link #qqLogin}.
 */
public class TencentOpen {

    /** A WeChat or QQ user. */
    static class User {
        final String openId = UUID.randomUUID().toString().replace("-", "");
        final String nickname;

        User(String nickname) {
            this.nickname = nickname;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();

    /** The code WeChat hands the app when nickname authorizes it. */
    public synchronized String weChatCode(String nickname) {
        String code = UUID.randomUUID().toString();
        codes.put(code, user("wx:" + nickname));
        return code;
    }

    /** What QQ hands the app when nickname authorizes it: openid and access_token. */
    public synchronized Map<String, String> qqLogin(String nickname) {
        User user = user("qq:" + nickname);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("openid", user.openId);
        answer.put("access_token", token(user));
        answer.put("expires_in", "7776000");
        return answer;
    }

    private User user(String key) {
        if (!users.containsKey(key)) {
            users.put(key, new User(key.substring(3)));
        }
        return users.get(key);
    }

    private String token(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        User user = tokens.get(query.get("access_token"));
        boolean known = user != null && user.openId.equals(query.get("openid"));
        // WeChat's real token endpoint also requires appid, secret and grant_type, which are never
        // read here, and a successful answer there also carries a refresh_token, which this answer
        // lacks.
        if (path.equals("/sns/oauth2/access_token")) {
            user = codes.remove(query.get("code"));
            if (user == null) {
                answer.put("errcode", 40029);
                answer.put("errmsg", "invalid code");
            } else {
                answer.put("access_token", token(user));
                answer.put("expires_in", 7200);
                answer.put("openid", user.openId);
                answer.put("scope", "snsapi_userinfo");
            }
        } else if (path.equals("/sns/userinfo") && known) {
            answer.put("openid", user.openId);
            answer.put("nickname", user.nickname);
            answer.put("headimgurl", "");
        } else if (path.equals("/user/get_simple_userinfo") && known) {
            answer.put("ret", 0);
            answer.put("msg", "");
            answer.put("nickname", user.nickname);
            answer.put("gender", "");
            answer.put("figureurl_qq_2", "");
        } else if (path.startsWith("/sns/")) {
            answer.put("errcode", 40001);
            answer.put("errmsg", "invalid credential");
        } else {
            answer.put("ret", 100016);
            answer.put("msg", "access token check failed");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
