/*
 * Holds a parsed video detail response: code and message, then a data object with the video's
 * title, author, pulish_time, URLs, comment count, collection state and a recommends list of
 * shorter entries. Only is_collection and collection_id have setters, so a caller can update the
 * collection state on the object it already holds; everything else is read-only. Missing strings,
 * lists and the data object read as null, and missing numbers read as 0.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 视频详情
 */
public class VideoDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String author;
        private String pulish_time;
        private String video_url;
        private String video_cover;
        private String share_url;
        private int comment_num;
        /**
         * setIs_collection overwrites this in place, so later reads of this object see the
         * caller's value rather than the one that was parsed.
         */
        private int is_collection;
        private String collection_id;
        /**
         * Null when the response has no recommends. Each RecommendsBean carries only id, title,
         * author, pulish_time and cover_url, with no video URL or share URL.
         */
        private List<RecommendsBean> recommends;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPulish_time() {
            return pulish_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public static class RecommendsBean {

            private String id;
            private String title;
            private String author;
            private String pulish_time;
            private String cover_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getPulish_time() {
                return pulish_time;
            }

            public String getCover_url() {
                return cover_url;
            }
        }
    }
}
