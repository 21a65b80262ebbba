/*
 * Keeps jokes, their comments and replies, and a fixed catalogue of three videos in memory, and
 * registers request handlers on the shared Backend that read and change them. New jokes and
 * top-level comments are inserted at index 0, so lists come out newest first, while replies are
 * appended to their comment. One counter supplies the ids of jokes and comments and the prefix of
 * uploaded picture names. Handlers find a joke or a top-level comment by the id in the body and
 * the user by user_id, and refuse when none matches. A praise or a like goes into a set, so a
 * repeat from the same user finds its id already there and is refused. The video detail takes
 * comment counts and collections from the news part, and records the view in the person part's
 * history.
 */
package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend replacement, jokes and videos: the joke list (newest first), picture upload, publish,
 * praise (once per user), a joke's comments and their replies, praise of a comment (once per
 * user), and a small video catalogue with its list and detail (collected or not as the news
 * part's collect keys left it). Video comments go by the shared comment keys.
 */
public class Jokes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** One joke. */
    static class Joke {
        final String id;
        final int userId;
        final String author;
        final String authorImg;
        final String content;
        final List<String> imgs = new ArrayList<>();
        final Set<Integer> praisers = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
        final long time = System.currentTimeMillis() / 1000;

        Joke(String id, int userId, String author, String authorImg, String content) {
            this.id = id;
            this.userId = userId;
            this.author = author;
            this.authorImg = authorImg;
            this.content = content;
        }
    }

    /** A comment on a joke, or a reply to one (then children stays empty). */
    static class Comment {
        final String id;
        final String nickname;
        final String avatar;
        final String content;
        final String time = LocalDateTime.now().format(TIME);
        final Set<Integer> likers = new HashSet<>();
        final List<Comment> children = new ArrayList<>();

        Comment(String id, String nickname, String avatar, String content) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
            this.content = content;
        }
    }

    /** One video of the catalogue. */
    static class Video {
        final String id;
        final String title;
        final String author;
        final String time;

        Video(String id, String title, String author, String time) {
            this.id = id;
            this.title = title;
            this.author = author;
            this.time = time;
        }
    }

    private final Backend backend;
    private final List<Joke> jokes = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private int lastId;

    Jokes(Backend backend) {
        this.backend = backend;
        jokes.add(new Joke(nextId(), 0, "段子手", "", "老师：你为什么迟到？学生：因为路上有个牌子写着“学校前方，慢行”。"));
        jokes.add(0, new Joke(nextId(), 0, "段子手", "", "我问妈妈我是不是充话费送的，妈妈说：想得美，充话费还送过你？"));
        videos.add(new Video("v1", "猫咪弹钢琴", "萌宠日记", "2019-03-01"));
        videos.add(new Video("v2", "五分钟学会煎牛排", "厨房小白", "2019-03-02"));
        videos.add(new Video("v3", "城市夜景延时摄影", "光影", "2019-03-03"));

        backend.on("joke/list", body -> {
            List<Object> list = new ArrayList<>();
            for (Joke joke : Coupons.page(jokes, body)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", joke.id);
                item.put("user_id", joke.userId);
                item.put("user_imei", "");
                item.put("author", joke.author);
                item.put("author_img", joke.authorImg);
                item.put("content", joke.content);
                item.put("share_url", backend.baseUrl() + "joke/share/" + joke.id);
                item.put("comment_num", joke.comments.size());
                item.put("praise_num", joke.praisers.size());
                item.put("is_praise", joke.praisers.contains(userId(body)) ? 1 : 0);
                List<Object> imgs = new ArrayList<>();
                for (String img : joke.imgs) {
                    Map<String, Object> url = new LinkedHashMap<>();
                    url.put("url", img);
                    imgs.add(url);
                }
                item.put("imgs", imgs);
                list.add(item);
            }
            return Coupons.listOf(list);
        });
        backend.onUpload("joke/uploadJokeImg", (fileName, content) -> {
            if (content.length == 0) {
                throw new Backend.Refusal(Backend.REFUSED, "没有收到图片");
            }
            String name = nextId() + "_" + fileName;
            backend.main.keep(name, content);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileName", name);
            return data;
        });
        backend.on("joke/publish", body -> {
            Accounts.User user = user(body);
            String imgs = Backend.text(body, "imgs");
            if (Backend.text(body, "content").isEmpty() && imgs.isEmpty()) {
                throw new Backend.Refusal(Backend.REFUSED, "内容不能为空");
            }
            Joke joke = new Joke(nextId(), user.userId, user.name, user.imgUrl, Backend.text(body, "content"));
            for (String img : imgs.isEmpty() ? new String[0] : imgs.split(",")) {
                joke.imgs.add(backend.baseUrl() + "files/" + img);
            }
            jokes.add(0, joke);
            return null;
        });
        backend.on("joke/praise", body -> {
            if (!joke(body).praisers.add(user(body).userId)) {
                throw new Backend.Refusal(Backend.REFUSED, "已经赞过了");
            }
            return null;
        });
        backend.on("joke/getParentComment", body -> {
            List<Object> list = new ArrayList<>();
            for (Comment comment : Coupons.page(joke(body).comments, body)) {
                list.add(parent(comment, userId(body)));
            }
            return Coupons.listOf(list);
        });
        backend.on("joke/comment", body -> {
            Accounts.User user = user(body);
            Comment comment = new Comment(nextId(), user.name, user.imgUrl, Backend.text(body, "content"));
            joke(body).comments.add(0, comment);
            backend.person.addComment(user.userId, 2, joke(body).id, joke(body).content, joke(body).author, "", comment.content);
            List<Object> list = new ArrayList<>();
            list.add(parent(comment, user.userId));
            return Coupons.listOf(list);
        });
        backend.on("joke/getChildComment", body -> {
            List<Object> list = new ArrayList<>();
            for (Comment child : Coupons.page(comment(body).children, body)) {
                list.add(child(child));
            }
            return Coupons.listOf(list);
        });
        backend.on("joke/comment_to_user", body -> {
            Accounts.User user = user(body);
            Comment child = new Comment(nextId(), user.name, user.imgUrl, Backend.text(body, "child_comment_content"));
            comment(body).children.add(child);
            List<Object> list = new ArrayList<>();
            list.add(child(child));
            return Coupons.listOf(list);
        });
        backend.on("joke/praiseComment", body -> {
            if (!comment(body).likers.add(user(body).userId)) {
                throw new Backend.Refusal(Backend.REFUSED, "已经赞过了");
            }
            return null;
        });

        backend.on("video/list", body -> {
            List<Object> list = new ArrayList<>();
            for (Video video : Coupons.page(videos, body)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", video.id);
                item.put("title", video.title);
                item.put("author", video.author);
                item.put("author_photo", "");
                item.put("video_url", videoUrl(video));
                item.put("video_cover", "");
                item.put("share_url", backend.baseUrl() + "video/share/" + video.id);
                item.put("comment_num", backend.news.comments(video.id).size());
                list.add(item);
            }
            return Coupons.listOf(list);
        });
        backend.on("video/details", body -> {
            Video video = video(Backend.text(body, "video_id"));
            if (video == null) {
                throw new Backend.Refusal(Backend.REFUSED, "视频不存在");
            }
            backend.person.addHistory(userId(body), video.id, video.title, video.author, "", true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", video.title);
            data.put("author", video.author);
            data.put("pulish_time", video.time);
            data.put("video_url", videoUrl(video));
            data.put("video_cover", "");
            data.put("share_url", backend.baseUrl() + "video/share/" + video.id);
            data.put("comment_num", backend.news.comments(video.id).size());
            String collectionId = "";
            for (News.Collection collection : backend.news.collections(userId(body))) {
                if (collection.refId.equals(video.id) && collection.type.equals("video")) {
                    collectionId = collection.id;
                }
            }
            data.put("is_collection", collectionId.isEmpty() ? 0 : 1);
            data.put("collection_id", collectionId);
            List<Object> recommends = new ArrayList<>();
            for (Video other : videos) {
                if (other != video) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", other.id);
                    item.put("title", other.title);
                    item.put("author", other.author);
                    item.put("pulish_time", other.time);
                    item.put("cover_url", "");
                    recommends.add(item);
                }
            }
            data.put("recommends", recommends);
            return data;
        });
    }

    /** The catalogue video of an id, or null. */
    Video video(String id) {
        for (Video video : videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** The jokes, newest first (the list itself: a user's published ones are theirs to delete). */
    synchronized List<Joke> jokes() {
        return jokes;
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private String videoUrl(Video video) {
        return backend.baseUrl() + "video/play/" + video.id + ".mp4";
    }

    private static int userId(JsonObject body) {
        return body.has("user_id") ? body.get("user_id").getAsInt() : 0;
    }

    private Accounts.User user(JsonObject body) throws Backend.Refusal {
        Accounts.User user = backend.accounts.byId(userId(body));
        if (user == null) {
            throw new Backend.Refusal(Accounts.SESSION_EXPIRED, "登录已过期");
        }
        return user;
    }

    private Joke joke(JsonObject body) throws Backend.Refusal {
        for (Joke joke : jokes) {
            if (joke.id.equals(Backend.text(body, "joke_id"))) {
                return joke;
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "段子不存在");
    }

    private Comment comment(JsonObject body) throws Backend.Refusal {
        for (Joke joke : jokes) {
            for (Comment comment : joke.comments) {
                if (comment.id.equals(Backend.text(body, "comment_id"))) {
                    return comment;
                }
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "评论不存在");
    }

    /** CommentListBean.DataBean.ListBean of a comment, as userId sees it. */
    private static Map<String, Object> parent(Comment comment, int userId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("comment_id", comment.id);
        item.put("avatar_url", comment.avatar);
        item.put("nickname", comment.nickname);
        item.put("comment_content", comment.content);
        item.put("comment_time", comment.time);
        item.put("comment_like_num", comment.likers.size());
        item.put("is_like", comment.likers.contains(userId) ? 1 : 0);
        item.put("child_comment_num", comment.children.size());
        List<Object> preview = new ArrayList<>();
        for (Comment child : comment.children.subList(0, Math.min(2, comment.children.size()))) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("nickname", child.nickname);
            line.put("comment_content", child.content);
            preview.add(line);
        }
        item.put("child_comment_list", preview);
        return item;
    }

    /** CommentChildBean.DataBean.ListBean of a reply. */
    private static Map<String, Object> child(Comment child) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("avatar_url", child.avatar);
        item.put("nickname", child.nickname);
        item.put("comment_content", child.content);
        item.put("comment_time", child.time);
        return item;
    }
}
