package com.zentetor.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend replacement, the main screen and what it starts: daily sign-in (seven days in a row, one
 * a calendar day), the new-user reward, the apprentice red packets (one chance for each apprentice
 * registered with the user's invite code) and the person fields that offer them, unread income
 * message counts, the app's latest release and its download, uploaded pictures, device activation,
 * and the JXW (juxiangwan) fast register that the app sends to its own host (the jxw.base_url setting).
 */
public class Main {

    /** Refused: today is signed in already (the code SignInModel names). */
    public static final int SIGNED_TODAY = 538;
    /** Highest sign-in award of days 1 to 7, in cents. */
    private static final int[] HIGH_AWARDS = {20, 30, 50, 60, 80, 100, 500};
    private static final int FIRST_REWARD = 100;
    private static final int COMPLETE_DATA_REWARD = 200;
    /** The latest release: version code, what is new, and its file. */
    private static final int LATEST_VERSION = 2;
    private static final String LATEST_FILE = "zhuan-2.apk";
    /** Unread income keys (ReportMessageBean's) by bill type (Money's; getBillDetails reads 1 as all). */
    private static final String[] UNREAD_KEYS = {"", "", "task", "activity", "disciple_commission", "disciple_reward", "growing_reward"};

    /** What the server keeps for one user. */
    private static class State {
        final List<Integer> signedAwards = new ArrayList<>();
        LocalDate lastSigned;
        boolean firstRewardClaimed;
        int changes;
        /** Unread income messages by ReportMessageBean key. */
        final Map<String, Integer> unread = new LinkedHashMap<>();
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, State> states = new HashMap<>();
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> jxwTokens = new HashMap<>();
    private final Set<String> activated = Collections.synchronizedSet(new HashSet<>());

    Main(Backend backend) {
        this.backend = backend;
        files.put(LATEST_FILE, ("zhuan release " + LATEST_VERSION).getBytes(StandardCharsets.UTF_8));
        for (String key : new String[]{"login", "guest", "loginByWechat", "loginByQq", "login/bind_account"}) {
            final Backend.Route person = backend.route(key);
            backend.on(key, body -> withOffers(person.answer(body)));
        }
        final Backend.Route register = backend.route("register");
        backend.on("register", body -> {
            Object answer = register.answer(body);
            Accounts.User parent = byInviteCode(Backend.text(body, "sharecode"));
            if (parent != null) {
                backend.accounts.byTel(Backend.text(body, "tel")).parentId = String.valueOf(parent.userId);
                apprenticeJoined(parent.userId);
            }
            return answer;
        });
        backend.on("signInList", body -> signInList(state(body)));
        backend.on("clickSignIn", body -> {
            State state = state(body);
            restartCycle(state);
            if (LocalDate.now().equals(state.lastSigned)) {
                throw new Backend.Refusal(SIGNED_TODAY, "今天已签到");
            }
            int next = state.signedAwards.size();
            if (!body.has("day") || body.get("day").getAsInt() != next + 1) {
                throw new Backend.Refusal(Backend.REFUSED, "请按顺序签到");
            }
            int award = 1 + random.nextInt(HIGH_AWARDS[next]);
            state.signedAwards.add(award);
            backend.money.credit(body.get("user_id").getAsInt(), Money.ACTIVITY, "签到奖励", award);
            state.lastSigned = LocalDate.now();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realityAward", award);
            return data;
        });
        backend.on("firstReward", body -> {
            State state = state(body);
            if (state.firstRewardClaimed) {
                throw new Backend.Refusal(Backend.REFUSED, "新人红包已领取");
            }
            state.firstRewardClaimed = true;
            backend.money.credit(body.get("user_id").getAsInt(), Money.ACTIVITY, "新人红包", FIRST_REWARD);
            return new HashMap<>();
        });
        backend.on("apprenticeRedPacket", body -> {
            State state = state(body);
            if (state.changes <= 0) {
                throw new Backend.Refusal(Backend.REFUSED, "没有拆红包的机会了");
            }
            state.changes--;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("award", 1 + random.nextInt(100));
            backend.money.credit(body.get("user_id").getAsInt(), Money.DISCIPLE_REWARD, "收徒红包", (int) data.get("award"));
            return data;
        });
        backend.on("income/getUnMsgCount", body -> {
            State state = state(body);
            Map<String, Object> data = new LinkedHashMap<>();
            int all = 0;
            for (String key : new String[]{"activity", "disciple_reward", "task", "disciple_commission", "growing_reward"}) {
                int count = state.unread.getOrDefault(key, 0);
                data.put(key, count);
                all += count;
            }
            data.put("all_payment", all);
            return data;
        });
        backend.on("checkVersion", body -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionCode", LATEST_VERSION);
            data.put("isForce", false);
            data.put("describe", "1. 修复已知问题");
            data.put("downloadUrl", backend.baseUrl() + "files/" + LATEST_FILE);
            return data;
        });
        backend.on("service.php", body -> {
            if (Backend.text(body, "imei").isEmpty()) {
                throw new Backend.Refusal(Backend.REFUSED, "缺少设备号");
            }
            activated.add(Backend.text(body, "imei"));
            return null;
        });
        // JXW fast register (the jxw.base_url setting points here): one utoken for each resource_id.
        backend.on("juxiangwan/", body -> {
            String user = Backend.text(body, "resource_id");
            if (!"fast_reg_utoken".equals(Backend.text(body, "act")) || user.isEmpty() || "0".equals(user)) {
                throw new Backend.Refusal(Backend.REFUSED, "参数错误");
            }
            return Collections.singletonMap("utoken", jxwTokens.computeIfAbsent(user, u -> String.format("%032x", random.nextLong())));
        });
    }

    /** Whether a device has been activated (ActivateService). */
    public boolean isActivated(String imei) {
        return activated.contains(imei);
    }

    /** Adds the plain file downloads (the APK, uploaded pictures) to the server. */
    void serve(HttpServer server) {
        server.createContext("/files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            byte[] file = files.get(name);
            send(exchange, file == null ? 404 : 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : "image/*", file == null ? new byte[0] : file);
        });
    }

    /** Keeps an uploaded file to be downloaded; its URL. */
    String keep(String name, byte[] content) {
        files.put(name, content);
        return backend.baseUrl() + "files/" + name;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object withOffers(Object person) {
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) person;
        State state = state((Integer) data.get("userId"));
        data.put("changes_num", state.changes);
        data.put("complete_jump_state", state.firstRewardClaimed ? "valid" : "invalid");
        data.put("complete_jump_reward", FIRST_REWARD);
        data.put("complete_data_reward", COMPLETE_DATA_REWARD);
        return data;
    }

    private Map<String, Object> signInList(State state) {
        restartCycle(state);
        boolean signedToday = LocalDate.now().equals(state.lastSigned);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < HIGH_AWARDS.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", i + 1);
            day.put("status", i < state.signedAwards.size() ? 1 : 0);
            day.put("canClick", !signedToday && i == state.signedAwards.size());
            day.put("highAward", HIGH_AWARDS[i]);
            day.put("realityAward", i < state.signedAwards.size() ? state.signedAwards.get(i) : 0);
            days.add(day);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isSignToday", signedToday);
        data.put("signInList", days);
        return data;
    }

    /** A missed day, or a new day after all seven, starts again from day 1. */
    private static void restartCycle(State state) {
        LocalDate today = LocalDate.now();
        if (state.lastSigned != null && (state.lastSigned.plusDays(1).isBefore(today)
                || (state.signedAwards.size() == HIGH_AWARDS.length && state.lastSigned.isBefore(today)))) {
            state.signedAwards.clear();
        }
    }

    /** An apprentice joined the master: one more red-packet chance. */
    void apprenticeJoined(int masterId) {
        state(masterId).changes++;
    }

    /** The user's apprentice red-packet chances. */
    public int changes(int userId) {
        return state(userId).changes;
    }

    /** A credit of a bill type (Money's) is unread income of its category. */
    void addUnread(int userId, int type) {
        state(userId).unread.merge(UNREAD_KEYS[type], 1, Integer::sum);
    }

    /** The bills of a type (1 all) are read: their unread count goes. */
    void read(int userId, int type) {
        state(userId).unread.keySet().removeIf(key -> type == 1 || key.equals(UNREAD_KEYS[type]));
    }

    private Accounts.User byInviteCode(String code) {
        for (int id = 1; !code.isEmpty() && backend.accounts.byId(id) != null; id++) {
            if (code.equals(backend.accounts.person(backend.accounts.byId(id)).get("invite_code"))) {
                return backend.accounts.byId(id);
            }
        }
        return null;
    }

    private State state(JsonObject body) throws Backend.Refusal {
        int userId = body.has("user_id") ? body.get("user_id").getAsInt() : 0;
        if (backend.accounts.byId(userId) == null) {
            throw new Backend.Refusal(Accounts.SESSION_EXPIRED, "登录已过期");
        }
        return state(userId);
    }

    private State state(int userId) {
        return states.computeIfAbsent(userId, id -> new State());
    }
}
