/*
 * Holds the user's published posts response: data wraps entries with author info, text, time,
 * share URL, comment and share counts and a nested image list. Every field is read-only after
 * parsing.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 我的发布
 */
public class PublishBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is an int here, while the joke list entry keeps its id as a String, so the two
             * entry types are not interchangeable.
             */
            private int id;
            private String author;
            private String author_img;
            private String content;
            /**
             * Spelled pulish_time to match the key; the getter uses the same spelling.
             */
            private String pulish_time;
            private String share_url;
            private int comment_num;
            private int share_num;
            /**
             * Null when the payload has no imgs key; each ImgsBean holds one url string.
             */
            private List<ImgsBean> imgs;

            public int getId() {
                return id;
            }

            public String getAuthor() {
                return author;
            }

            public String getAuthor_img() {
                return author_img;
            }

            public String getContent() {
                return content;
            }

            public String getPulish_time() {
                return pulish_time;
            }

            public String getShare_url() {
                return share_url;
            }

            public int getComment_num() {
                return comment_num;
            }

            public int getShare_num() {
                return share_num;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public static class ImgsBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
