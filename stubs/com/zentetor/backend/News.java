package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Backend replacement, news: the classify tabs and a small catalogue of news (seeded here), news
 * lists by page and details, collect, follow, comments with their replies, and comment praises,
 * stored per user; collects and comments of a video (Jokes' catalogue) go by the same keys.
 */
public class News {

    /** One news item of the catalogue. */
    static class Item {
        final String id;
        final String classifyId;
        final String title;
        final String author;
        final String time;
        final int myType;

        Item(String id, String classifyId, String title, String author, String time, int myType) {
            this.id = id;
            this.classifyId = classifyId;
            this.title = title;
            this.author = author;
            this.time = time;
            this.myType = myType;
        }
    }

    /** A collected news item or video of a user. */
    static class Collection {
        final String id;
        final String refId;
        final String type;
        final String time;

        Collection(String id, String refId, String type, String time) {
            this.id = id;
            this.refId = refId;
            this.type = type;
            this.time = time;
        }
    }

    /** A comment on a news item, or a reply to one (then replies stays empty). */
    static class Comment {
        final String id;
        final int userId;
        final String content;
        final String time;
        final Set<Integer> praisedBy = new HashSet<>();
        final List<Comment> replies = new ArrayList<>();

        Comment(String id, int userId, String content, String time) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    private final Backend backend;
    private final Map<String, String> classifies = new LinkedHashMap<>();
    private final List<Item> items = new ArrayList<>();
    private final Map<Integer, List<Collection>> collections = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> follows = new HashMap<>();
    private final Map<String, List<Comment>> comments = new HashMap<>();
    private final Map<String, Comment> commentsById = new HashMap<>();
    private int nextId = 1;

    News(Backend backend) {
        this.backend = backend;
        String[][] seed = {{"推荐", "25"}, {"科技", "3"}, {"生活", "2"}};
        long now = System.currentTimeMillis();
        for (int c = 0; c < seed.length; c++) {
            String classifyId = String.valueOf(c + 1);
            classifies.put(classifyId, seed[c][0]);
            for (int i = 1; i <= Integer.parseInt(seed[c][1]); i++) {
                items.add(new Item(String.valueOf(items.size() + 1), classifyId, seed[c][0] + "资讯 " + i,
                        "编辑部", time(now - i * 3600000L), i % 5 == 0 ? 3 : 1));
            }
        }
        backend.on("news/classify", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> classify : classifies.entrySet()) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", classify.getKey());
                tab.put("name", classify.getValue());
                list.add(tab);
            }
            return list(list);
        });
        backend.on("news/list", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Item item : items) {
                if (item.classifyId.equals(Backend.text(body, "classify_id"))) {
                    list.add(listItem(item));
                }
            }
            return list(page(list, body));
        });
        backend.on("news/details", body -> {
            Item item = item(Backend.text(body, "news_id"));
            if (item == null) {
                throw new Backend.Refusal(Backend.REFUSED, "资讯不存在");
            }
            Collection collection = collection(number(body, "user_id"), item.id, "news");
            backend.person.addHistory(number(body, "user_id"), item.id, item.title, item.author, image(item.id), false);
            List<Map<String, Object>> recommends = new ArrayList<>();
            for (Item other : items) {
                if (other != item && other.classifyId.equals(item.classifyId) && recommends.size() < 3) {
                    recommends.add(listItem(other));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", item.title);
            data.put("author", item.author);
            data.put("published_time", item.time);
            data.put("content", "<p>" + item.title + "</p><p>" + classifies.get(item.classifyId) + "</p>");
            data.put("cover_url", image(item.id));
            data.put("share_url", backend.baseUrl() + "news/share?news_id=" + item.id);
            data.put("comment_num", comments(item.id).size());
            data.put("is_collection", collection == null ? 0 : 1);
            data.put("collection_id", collection == null ? "" : collection.id);
            data.put("recommends", recommends);
            return data;
        });
        backend.on("collect/add", body -> {
            int userId = user(body);
            String refId = Backend.text(body, "news_id");
            String type = Backend.text(body, "type");
            if ("news".equals(type) && item(refId) == null) {
                throw new Backend.Refusal(Backend.REFUSED, "资讯不存在");
            }
            Collection collection = collection(userId, refId, type);
            if (collection == null) {
                collection = new Collection(String.valueOf(nextId++), refId, type, time(System.currentTimeMillis()));
                collections(userId).add(0, collection);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("collection_id", collection.id);
            return data;
        });
        backend.on("collect/delete", body -> {
            List<Collection> own = collections(user(body));
            // No ids (my collect's one-key delete) deletes them all.
            if (Backend.text(body, "collection_id").isEmpty()) {
                own.clear();
            }
            for (String id : Backend.text(body, "collection_id").split(",")) {
                for (Collection collection : own) {
                    if (collection.id.equals(id.trim())) {
                        own.remove(collection);
                        break;
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            // 1: nothing is left, as my collect reads it (it then empties the whole list).
            data.put("is_all_delete", own.isEmpty() ? 1 : 0);
            return data;
        });
        backend.on("follow/add", body -> {
            int userId = user(body);
            int other = number(body, "other_user_id");
            if (other == userId || backend.accounts.byId(other) == null) {
                throw new Backend.Refusal(Backend.REFUSED, "不能关注该用户");
            }
            if (follows(userId).containsKey(other)) {
                throw new Backend.Refusal(Backend.REFUSED, "已关注");
            }
            follows(userId).put(other, Backend.text(body, "other_user_imei"));
            return followed(other);
        });
        backend.on("follow/delete", body -> {
            int other = number(body, "other_user_id");
            if (follows(user(body)).remove(other) == null) {
                throw new Backend.Refusal(Backend.REFUSED, "未关注该用户");
            }
            return followed(other);
        });
        backend.on("comment/getParentList", body -> {
            int userId = number(body, "user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : comments(Backend.text(body, "news_id"))) {
                list.add(parent(comment, userId));
            }
            return list(page(list, body));
        });
        backend.on("comment/getChildList", body -> {
            Comment comment = commentsById.get(Backend.text(body, "comment_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (comment != null) {
                for (int i = comment.replies.size() - 1; i >= 0; i--) {
                    list.add(child(comment.replies.get(i)));
                }
            }
            return list(page(list, body));
        });
        backend.on("comment/publish", body -> {
            int userId = user(body);
            String refId = Backend.text(body, "news_id");
            boolean video = item(refId) == null;
            String[] subject = subject(refId, video);
            Comment comment = comment(userId, Backend.text(body, "content"));
            comments(refId).add(0, comment);
            backend.person.addComment(userId, video ? 3 : 1, refId, subject[0], subject[1], subject[2], comment.content);
            return list(Arrays.asList(parent(comment, userId)));
        });
        backend.on("comment/comment_to_user", body -> {
            int userId = user(body);
            Comment parent = commentsById.get(Backend.text(body, "comment_id"));
            if (parent == null) {
                throw new Backend.Refusal(Backend.REFUSED, "评论不存在");
            }
            Comment reply = comment(userId, Backend.text(body, "child_comment_content"));
            parent.replies.add(reply);
            return list(Arrays.asList(child(reply)));
        });
        backend.on("comment/praise", body -> {
            int userId = user(body);
            Comment comment = commentsById.get(Backend.text(body, "comment_id"));
            if (comment == null) {
                throw new Backend.Refusal(Backend.REFUSED, "评论不存在");
            }
            if (!comment.praisedBy.add(userId)) {
                throw new Backend.Refusal(Backend.REFUSED, "已经点过赞了");
            }
            return new LinkedHashMap<String, Object>();
        });
    }

    /** The catalogue item of an id, or null. */
    synchronized Item item(String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Title, author and picture of a news item or a video (comments go to either). */
    private String[] subject(String id, boolean video) throws Backend.Refusal {
        Item item = video ? null : item(id);
        Jokes.Video clip = video ? backend.jokes.video(id) : null;
        if (item == null && clip == null) {
            throw new Backend.Refusal(Backend.REFUSED, video ? "视频不存在" : "资讯不存在");
        }
        return item != null ? new String[]{item.title, item.author, image(id)} : new String[]{clip.title, clip.author, ""};
    }

    /** A user's collections, newest first (the list itself: the user's collect state). */
    synchronized List<Collection> collections(int userId) {
        return collections.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** The users a user follows: user id to the imei sent with the follow, in follow order. */
    synchronized Map<Integer, String> follows(int userId) {
        return follows.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    /** The comments on a news item or a video, newest first. */
    synchronized List<Comment> comments(String newsId) {
        return comments.computeIfAbsent(newsId, id -> new ArrayList<>());
    }

    /** The picture of a news item, served by this backend's own address. */
    String image(String newsId) {
        return backend.baseUrl() + "news/pic?news_id=" + newsId;
    }

    private Collection collection(int userId, String refId, String type) {
        for (Collection collection : collections(userId)) {
            if (collection.refId.equals(refId) && collection.type.equals(type)) {
                return collection;
            }
        }
        return null;
    }

    private Comment comment(int userId, String content) throws Backend.Refusal {
        if (content.trim().isEmpty()) {
            throw new Backend.Refusal(Backend.REFUSED, "评论内容不能为空");
        }
        Comment comment = new Comment(String.valueOf(nextId++), userId, content, time(System.currentTimeMillis()));
        commentsById.put(comment.id, comment);
        return comment;
    }

    private Map<String, Object> listItem(Item item) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", item.id);
        data.put("title", item.title);
        data.put("author", item.author);
        data.put("pulish_time", item.time);
        data.put("cover_url", image(item.id));
        data.put("content_pic", item.myType == 3
                ? Arrays.asList(image(item.id) + "&n=1", image(item.id) + "&n=2", image(item.id) + "&n=3")
                : new ArrayList<String>());
        data.put("myType", item.myType);
        return data;
    }

    private Map<String, Object> parent(Comment comment, int userId) {
        Map<String, Object> data = child(comment);
        data.put("comment_id", comment.id);
        data.put("comment_like_num", comment.praisedBy.size());
        data.put("is_like", comment.praisedBy.contains(userId) ? 1 : 0);
        data.put("child_comment_num", comment.replies.size());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Comment reply : comment.replies.subList(0, Math.min(2, comment.replies.size()))) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("nickname", child(reply).get("nickname"));
            line.put("comment_content", reply.content);
            shown.add(line);
        }
        data.put("child_comment_list", shown);
        return data;
    }

    private Map<String, Object> child(Comment comment) {
        Accounts.User user = backend.accounts.byId(comment.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avatar_url", user.imgUrl);
        data.put("nickname", user.name);
        data.put("comment_content", comment.content);
        data.put("comment_time", comment.time);
        return data;
    }

    private static Map<String, Object> followed(int otherUserId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", otherUserId);
        return data;
    }

    private int user(JsonObject body) throws Backend.Refusal {
        int userId = number(body, "user_id");
        if (backend.accounts.byId(userId) == null) {
            throw new Backend.Refusal(Accounts.SESSION_EXPIRED, "登录已过期");
        }
        return userId;
    }

    private static int number(JsonObject body, String name) {
        String text = Backend.text(body, name);
        return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    private static <T> List<T> page(List<T> all, JsonObject body) {
        int size = number(body, "page_size");
        int from = Math.max(0, (number(body, "page_num") - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> list(List<?> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
