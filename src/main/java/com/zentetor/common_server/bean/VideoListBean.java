/*
 * Holds a parsed video list response: code, message and a data object whose list gives each
 * video's id, title, author, author_photo, video and cover URLs, share URL and comment count.
 * Every member is a getter with no setter, so instances are read-only to callers. A missing list
 * reads as null rather than as an empty list, and a missing comment_num reads as 0.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 视频列表
 */
public class VideoListBean {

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

        /**
         * Null if the response had no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String author;
            private String author_photo;
            private String video_url;
            private String video_cover;
            private String share_url;
            private int comment_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getAuthor_photo() {
                return author_photo;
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
        }
    }
}
