/*
 * Dynamics list response: a DataBean with a list of entries, each pairing a comment's text and
 * publish time with the article's title, author, time, cover and video flag.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicBean {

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

            private String id;
            /**
             * publish_time and time are separate strings; neither is parsed here.
             */
            private String publish_time;
            private String comment_content;
            private String title;
            private String author;
            private String time;
            private String cover_url;
            /**
             * is_video is an int, not a boolean, and is returned as received.
             */
            private int is_video;

            public String getId() {
                return id;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getTime() {
                return time;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getIs_video() {
                return is_video;
            }
        }
    }
}
