package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement, the person area: profile edits, head image upload, binding QQ/WeChat, other
 * users' pages, the reading lists (history, collect, follow, comments, publish) with their
 * deletes, notices and messages, growth rewards. Collects and follows are News's, published jokes
 * Jokes'; history, comments and finished tasks come through the add methods below.
 */
public class Person {

    /** Seeded notices: what the operator has published, newest last. */
    private static final String[][] NOTICES = {
            {"欢迎使用", "完成新手任务即可领取奖励", "2019-03-01 09:00"},
            {"提现说明", "每日可提现一次，1至3个工作日到账", "2019-03-10 09:00"},
    };
    /** Seeded growth reward tiers: id, tasks to complete, reward in fen. */
    private static final int[][] TIERS = {{1, 5, 100}, {2, 10, 300}, {3, 20, 800}};

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private final Map<Integer, List<Map<String, Object>>> histories = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> comments = new HashMap<>();
    private final Map<Integer, Integer> readNotices = new HashMap<>();
    private final Map<Integer, Integer> finishedTasks = new HashMap<>();
    private final Map<Integer, List<Integer>> exchanged = new HashMap<>();
    private final Map<Integer, String> wechatCodes = new HashMap<>();

    Person(Backend backend) {
        this.backend = backend;
        backend.on("editPersonInfo", this::edit);
        backend.onUpload("uploadHeadImg", (fileName, content) -> Collections.singletonMap("fileName",
                backend.main.keep("head/" + (nextId++) + "-" + fileName, content)));
        backend.on("user/lookUserInfo", body -> {
            Accounts.User other = user(body, "other_user_id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", other.name);
            data.put("img_url", other.imgUrl);
            data.put("member_sign", other.sign);
            data.put("follow_num", backend.news.follows(other.userId).size());
            int fans = 0;
            for (int id = 1; backend.accounts.byId(id) != null; id++) {
                fans += backend.news.follows(id).containsKey(other.userId) ? 1 : 0;
            }
            data.put("fans_num", fans);
            // 1: the viewer (user_id) follows this user.
            data.put("is_follow", backend.news.follows(num(body, "user_id")).containsKey(other.userId) ? 1 : 0);
            return data;
        });
        backend.on("user/getOtherHistory", body -> {
            List<Map<String, Object>> read = new ArrayList<>();
            for (Map<String, Object> item : list(histories, user(body, "other_user_id").userId)) {
                if ((int) item.get("is_video") == (num(body, "type") == 3 ? 1 : 0)) {
                    Map<String, Object> entry = new LinkedHashMap<>(item);
                    entry.put("id", item.get("ref_id"));
                    read.add(entry);
                }
            }
            return Collections.singletonMap(num(body, "type") == 3 ? "videoList" : "newsList", page(read, body));
        });
        backend.on("person/bind_third", body -> {
            Accounts.User user = user(body, "user_id");
            boolean qq = "qq".equals(Backend.text(body, "type"));
            boolean bind = "bind".equals(Backend.text(body, "act"));
            String openId = bind ? Backend.text(body, "openid") : "";
            String name = bind ? Backend.text(body, "name") : "";
            Accounts.User owner = null;
            try {
                owner = backend.accounts.byOpenId(qq ? "qq" : "weixin", openId);
            } catch (Backend.Refusal notBound) {
                // nobody holds it yet
            }
            if (owner != null && owner != user) {
                throw new Backend.Refusal(Backend.REFUSED, "该账号已绑定其他用户");
            }
            if (qq) {
                user.qqOpenId = openId;
                user.qqName = name;
            } else {
                user.wechatOpenId = openId;
                user.wechatName = name;
            }
            return Collections.singletonMap("nickName", name);
        });
        backend.on("bindWechat", body -> {
            Accounts.User user = user(body, "user_id");
            if (!Backend.text(body, "wechat_code").equals(wechatCodes.get(user.userId))) {
                throw new Backend.Refusal(Backend.REFUSED, "验证码错误");
            }
            user.wechatBound = true;
            return null;
        });
        backend.on("follow/list", body -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map.Entry<Integer, String> followed : backend.news.follows(user(body, "user_id").userId).entrySet()) {
                Accounts.User other = backend.accounts.byId(followed.getKey());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", other.userId);
                item.put("imei", followed.getValue());
                item.put("name", other.name);
                item.put("img_url", other.imgUrl);
                item.put("is_follow", 1);
                users.add(item);
            }
            return Collections.singletonMap("list", page(users, body));
        });
        backend.on("user/history/get", body -> Collections.singletonMap("list", page(newestFirst(histories, body), body)));
        backend.on("user/history/delete", body -> delete(histories, body, "history_ids"));
        backend.on("user/collect/get", body -> {
            List<Map<String, Object>> collected = new ArrayList<>();
            for (News.Collection collection : backend.news.collections(user(body, "user_id").userId)) {
                collected.add(collected(collection));
            }
            return Collections.singletonMap("list", page(collected, body));
        });
        backend.on("user/comment/get", body -> {
            List<Map<String, Object>> ofType = new ArrayList<>();
            for (Map<String, Object> item : newestFirst(comments, body)) {
                if (item.get("type").equals(num(body, "type"))) {
                    ofType.add(item);
                }
            }
            return Collections.singletonMap("list", page(ofType, body));
        });
        backend.on("user/publish/get", body -> {
            int userId = user(body, "user_id").userId;
            List<Map<String, Object>> own = new ArrayList<>();
            for (Jokes.Joke joke : backend.jokes.jokes()) {
                if (joke.userId == userId) {
                    own.add(published(joke));
                }
            }
            return Collections.singletonMap("list", page(own, body));
        });
        backend.on("user/publish/del", body -> {
            int userId = user(body, "user_id").userId;
            if (!backend.jokes.jokes().removeIf(joke -> joke.userId == userId && joke.id.equals(Backend.text(body, "id")))) {
                throw new Backend.Refusal(Backend.REFUSED, "该投稿不存在");
            }
            return null;
        });
        backend.on("message/getInform", body -> {
            String[] latest = NOTICES[NOTICES.length - 1];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", latest[1]);
            data.put("is_read", readNotices.containsKey(user(body, "user_id").userId) ? 1 : 0);
            return data;
        });
        backend.on("income/readMessage", body -> {
            readNotices.put(user(body, "user_id").userId, num(body, "type"));
            return null;
        });
        backend.on("getMessageList", body -> {
            user(body, "user_id");
            List<Map<String, Object>> messages = new ArrayList<>();
            for (int i = NOTICES.length - 1; i >= 0; i--) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", NOTICES[i][0]);
                item.put("content", NOTICES[i][1]);
                item.put("publishTime", NOTICES[i][2]);
                messages.add(item);
            }
            return Collections.singletonMap("messageList", page(messages, body));
        });
        backend.on("getGrowthList", body -> {
            int userId = user(body, "user_id").userId;
            int done = finishedTasks.getOrDefault(userId, 0);
            int sum = 0;
            List<Map<String, Object>> tiers = new ArrayList<>();
            for (int[] tier : TIERS) {
                boolean taken = list(exchanged, userId).contains(tier[0]);
                sum += taken ? tier[2] : 0;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", tier[0]);
                item.put("task_num", tier[1]);
                item.put("reward_amount", tier[2]);
                item.put("is_can_exchange", !taken && done >= tier[1] ? 1 : 0);
                tiers.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("complete_num", done);
            data.put("exchange_sum", sum);
            data.put("list", tiers);
            return data;
        });
        backend.on("exchangeGrowthReward", body -> {
            int userId = user(body, "user_id").userId;
            for (int[] tier : TIERS) {
                if (tier[0] == num(body, "growth_reward_id")) {
                    if (list(exchanged, userId).contains(tier[0]) || finishedTasks.getOrDefault(userId, 0) < tier[1]) {
                        throw new Backend.Refusal(Backend.REFUSED, "未达到兑换条件");
                    }
                    list(exchanged, userId).add(tier[0]);
                    backend.money.credit(userId, Money.GROWING, "成长奖励", tier[2]);
                    return null;
                }
            }
            throw new Backend.Refusal(Backend.REFUSED, "奖励不存在");
        });
    }

    /** A user following another (the app has no follow button outside the follow list). */
    public void addFollow(int userId, int otherId) {
        synchronized (backend) {
            backend.news.follows(userId).put(otherId, "");
        }
    }

    /** A news (isVideo false) or video read by a user: the newest read of an item replaces older ones. */
    public void addHistory(int userId, String refId, String title, String author, String coverUrl, boolean isVideo) {
        synchronized (backend) {
            list(histories, userId).removeIf(item -> item.get("ref_id").equals(refId) && item.get("is_video").equals(isVideo ? 1 : 0));
            list(histories, userId).add(item(refId, title, author, coverUrl, isVideo, "pulish_time"));
        }
    }

    /** A comment of a user on a news (type 1), joke (type 2) or video (type 3). */
    public void addComment(int userId, int type, String refId, String title, String author, String coverUrl, String content) {
        synchronized (backend) {
            Map<String, Object> item = item(refId, title, author, coverUrl, type == 3, "time");
            item.put("id", refId);
            item.put("type", type);
            item.put("comment_content", content);
            item.put("publish_time", now());
            list(comments, userId).add(item);
        }
    }

    /** A task finished by a user: counts toward the growth rewards. */
    public void taskFinished(int userId) {
        synchronized (backend) {
            finishedTasks.merge(userId, 1, Integer::sum);
        }
    }

    /** The code the WeChat official account sends to a user who asks it for one. */
    public String wechatCodeFor(int userId) {
        synchronized (backend) {
            return wechatCodes.computeIfAbsent(userId, id -> String.format("%06d", random.nextInt(1000000)));
        }
    }

    private Object edit(JsonObject body) throws Backend.Refusal {
        Accounts.User user = user(body, "user_id");
        String value = Backend.text(body, "field_value");
        switch (Backend.text(body, "field_name")) {
            case "nickname":
                if (value.isEmpty() || value.length() > 20) {
                    throw new Backend.Refusal(Backend.REFUSED, "昵称须为1至20个字");
                }
                user.name = value;
                break;
            case "sex":
                user.sex = value;
                break;
            case "area":
                user.area = value;
                break;
            case "birthday":
                user.birthday = value;
                break;
            case "avatar_local":
                user.imgUrl = value;
                break;
            case "member_sign":
                user.sign = value;
                break;
            case "invite_code":
                Accounts.User parent = value.matches("\\d{1,9}") ? backend.accounts.byId(Integer.parseInt(value)) : null;
                if (parent == null || parent == user || !user.parentId.isEmpty()) {
                    throw new Backend.Refusal(Backend.REFUSED, "邀请码无效");
                }
                user.parentId = String.valueOf(parent.userId);
                backend.main.apprenticeJoined(parent.userId);
                break;
            case "telphone":
                if (!Backend.text(body, "verification").equals(backend.accounts.codeSentTo(value))) {
                    throw new Backend.Refusal(Backend.REFUSED, "验证码错误");
                }
                if (backend.accounts.byTel(value) != null) {
                    throw new Backend.Refusal(Backend.REFUSED, "该手机号已注册");
                }
                user.tel = value;
                break;
            default:
                throw new Backend.Refusal(Backend.REFUSED, "不支持修改该资料");
        }
        return null;
    }

    /** Deletes the user's items whose ids are listed (comma separated), or all of them for "". */
    private Object delete(Map<Integer, List<Map<String, Object>>> lists, JsonObject body, String idsName) throws Backend.Refusal {
        List<Map<String, Object>> own = list(lists, user(body, "user_id").userId);
        String ids = Backend.text(body, idsName);
        if (ids.isEmpty()) {
            own.clear();
        } else {
            List<String> gone = Arrays.asList(ids.split(","));
            own.removeIf(item -> gone.contains(item.get("id")));
        }
        return Collections.singletonMap("is_all_delete", own.isEmpty() ? 1 : 0);
    }

    /** A joke as the publish list shows it. */
    private Map<String, Object> published(Jokes.Joke joke) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Integer.parseInt(joke.id));
        item.put("author", joke.author);
        item.put("author_img", joke.authorImg);
        item.put("content", joke.content);
        item.put("pulish_time", String.valueOf(joke.time));
        item.put("share_url", backend.baseUrl() + "joke/share/" + joke.id);
        item.put("comment_num", joke.comments.size());
        item.put("share_num", 0);
        List<Map<String, String>> imgs = new ArrayList<>();
        for (String url : joke.imgs) {
            imgs.add(Collections.singletonMap("url", url));
        }
        item.put("imgs", imgs);
        return item;
    }

    /** A collected news item or video as the collect list shows it. */
    private Map<String, Object> collected(News.Collection collection) throws Backend.Refusal {
        boolean video = "video".equals(collection.type);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", collection.id);
        item.put("ref_id", collection.refId);
        if (video) {
            JsonObject ask = new JsonObject();
            ask.addProperty("video_id", collection.refId);
            Map<?, ?> details = (Map<?, ?>) backend.route("video/details").answer(ask);
            item.put("title", details.get("title"));
            item.put("author", details.get("author"));
            item.put("cover_url", details.get("video_cover"));
        } else {
            News.Item news = backend.news.item(collection.refId);
            item.put("title", news.title);
            item.put("author", news.author);
            item.put("cover_url", backend.news.image(news.id));
        }
        item.put("time", collection.time);
        item.put("is_video", video ? 1 : 0);
        return item;
    }

    private Map<String, Object> item(String refId, String title, String author, String coverUrl, boolean isVideo, String timeName) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(nextId++));
        item.put("ref_id", refId);
        item.put("title", title);
        item.put("author", author);
        item.put("cover_url", coverUrl);
        item.put(timeName, now());
        item.put("is_video", isVideo ? 1 : 0);
        return item;
    }

    private Accounts.User user(JsonObject body, String name) throws Backend.Refusal {
        Accounts.User user = backend.accounts.byId(num(body, name));
        if (user == null) {
            throw new Backend.Refusal(Backend.REFUSED, "用户不存在");
        }
        return user;
    }

    private List<Map<String, Object>> newestFirst(Map<Integer, List<Map<String, Object>>> lists, JsonObject body) throws Backend.Refusal {
        List<Map<String, Object>> items = new ArrayList<>(list(lists, user(body, "user_id").userId));
        Collections.reverse(items);
        return items;
    }

    private static <T> List<T> list(Map<Integer, List<T>> lists, int userId) {
        return lists.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private static <T> List<T> page(List<T> items, JsonObject body) {
        int size = body.has("page_size") ? num(body, "page_size") : items.size();
        int from = Math.max(0, (Math.max(1, num(body, "page_num")) - 1) * size);
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private static int num(JsonObject body, String name) {
        String text = Backend.text(body, name);
        return text.matches("-?\\d+") ? Integer.parseInt(text) : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
