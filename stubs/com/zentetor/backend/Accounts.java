package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement, accounts: verification codes, register, login by phone, QQ or WeChat,
 * auto login ("guest"), find password and binding a third-party account to a phone. Passwords
 * arrive as the app sends them (already hashed) and are compared as they are.
 */
public class Accounts {

    public static final int LOGIN_ERROR = 511;
    public static final int NOT_BOUND = 513;
    public static final int SESSION_EXPIRED = 536;

    /** One account. */
    public static class User {
        public final int userId;
        public String tel;
        String password;
        String name;
        String imgUrl = "";
        String wechatOpenId = "";
        String qqOpenId = "";
        String sex = "", birthday = "", area = "", sign = "", parentId = "", wechatName = "", qqName = "";
        boolean wechatBound;
        final LocalDate registered = LocalDate.now();

        User(int userId, String tel, String password) {
            this.userId = userId;
            this.tel = tel;
            this.password = password;
            this.name = "用户" + userId;
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final List<User> users = new ArrayList<>();

    Accounts(Backend backend) {
        this.backend = backend;
        backend.on("getVerificationCode", body -> {
            codes.put(Backend.text(body, "tel"), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        backend.on("register", body -> {
            checkCode(body);
            if (byTel(Backend.text(body, "tel")) != null) {
                throw new Backend.Refusal(Backend.REFUSED, "该手机号已注册");
            }
            add(Backend.text(body, "tel"), Backend.text(body, "password"));
            return null;
        });
        backend.on("login", body -> {
            User user = byTel(Backend.text(body, "tel"));
            if (user == null || !user.password.equals(Backend.text(body, "password"))) {
                throw new Backend.Refusal(LOGIN_ERROR, "手机号或密码错误");
            }
            return person(user);
        });
        backend.on("guest", body -> {
            User user = byId(body.has("user_id") ? body.get("user_id").getAsInt() : 0);
            if (user == null) {
                throw new Backend.Refusal(SESSION_EXPIRED, "登录已过期");
            }
            return person(user);
        });
        backend.on("loginByWechat", body -> person(byOpenId("weixin", Backend.text(body, "openid"))));
        backend.on("loginByQq", body -> person(byOpenId("qq", Backend.text(body, "openid"))));
        backend.on("findPassword", body -> {
            checkCode(body);
            User user = byTel(Backend.text(body, "tel"));
            if (user == null) {
                throw new Backend.Refusal(Backend.REFUSED, "该手机号未注册");
            }
            user.password = Backend.text(body, "password");
            return null;
        });
        backend.on("login/bind_account", body -> {
            checkCode(body);
            User user = byTel(Backend.text(body, "tel"));
            if (user == null) {
                user = add(Backend.text(body, "tel"), Backend.text(body, "password"));
            } else if (!user.password.equals(Backend.text(body, "password"))) {
                throw new Backend.Refusal(LOGIN_ERROR, "手机号或密码错误");
            }
            if ("qq".equals(Backend.text(body, "type"))) {
                user.qqOpenId = Backend.text(body, "openid");
            } else {
                user.wechatOpenId = Backend.text(body, "openid");
            }
            user.name = Backend.text(body, "name");
            user.imgUrl = Backend.text(body, "img_url");
            return person(user);
        });
    }

    /** The code last sent to a phone: what the SMS would have carried. */
    public synchronized String codeSentTo(String tel) {
        return codes.get(tel);
    }

    public synchronized User byTel(String tel) {
        for (User user : users) {
            if (user.tel.equals(tel)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byId(int userId) {
        return userId > 0 && userId <= users.size() ? users.get(userId - 1) : null;
    }

    User byOpenId(String type, String openId) throws Backend.Refusal {
        for (User user : users) {
            if (!openId.isEmpty() && openId.equals("qq".equals(type) ? user.qqOpenId : user.wechatOpenId)) {
                return user;
            }
        }
        throw new Backend.Refusal(NOT_BOUND, "请先绑定手机号");
    }

    private User add(String tel, String password) {
        User user = new User(users.size() + 1, tel, password);
        users.add(user);
        return user;
    }

    private void checkCode(JsonObject body) throws Backend.Refusal {
        String sent = codes.get(Backend.text(body, "tel"));
        if (sent == null || !sent.equals(Backend.text(body, "verification"))) {
            throw new Backend.Refusal(Backend.REFUSED, "验证码错误");
        }
        codes.remove(Backend.text(body, "tel"));
    }

    /** PersonBean.DataBean of a user. */
    Map<String, Object> person(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.userId);
        data.put("groupId", 1);
        data.put("name", user.name);
        data.put("imgUrl", user.imgUrl);
        data.put("telphone", user.tel);
        data.put("invite_code", String.format("%06d", user.userId));
        data.put("wechat_openid", user.wechatOpenId);
        data.put("qq_openid", user.qqOpenId);
        data.put("isBindWeChat", user.wechatBound || !user.wechatOpenId.isEmpty() ? 1 : 0);
        data.put("sex", user.sex);
        data.put("birthday", user.birthday);
        data.put("area", user.area);
        data.put("member_sign", user.sign);
        data.put("parent_id", user.parentId);
        data.put("wechat_nickname", user.wechatName);
        data.put("qq_nickname", user.qqName);
        data.put("balance", backend.money.balance(user.userId));
        data.put("register_day", ChronoUnit.DAYS.between(user.registered, LocalDate.now()));
        data.put("disciple_count", backend.money.apprentices(user.userId).size());
        return data;
    }
}
