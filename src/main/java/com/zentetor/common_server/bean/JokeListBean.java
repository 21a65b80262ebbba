/*
 * Holds a joke list response: data wraps a list of posts, each with author fields, text, counts
 * and a nested list of image entries holding one url each. Only praise_num and is_praise have
 * setters, so only those two can change locally after parsing; every other value stays as
 * received.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 段子列表
 */
public class JokeListBean {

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
             * The post id is a String while user_id is an int; each type must match what the
             * payload sends.
             */
            private String id;
            private int user_id;
            private String user_imei;
            private String author;
            private String author_img;
            private String content;
            private String share_url;
            private int comment_num;
            private int praise_num;
            /**
             * An int flag, not a boolean; setIs_praise and setPraise_num let a caller change state
             * and count together so they agree without a refetch.
             */
            private int is_praise;
            /**
             * Null when the payload has no imgs key, so check before iterating.
             */
            private List<ImgsBean> imgs;

            public String getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_imei() {
                return user_imei;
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

            public String getShare_url() {
                return share_url;
            }

            public int getComment_num() {
                return comment_num;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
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
