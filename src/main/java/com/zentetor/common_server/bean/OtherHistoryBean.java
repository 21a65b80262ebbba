/*
 * Holds another user's history response: data extends BaseBean and holds a news list and a video
 * list whose entries share the same five string fields.
 */
package com.zentetor.common_server.bean;

import com.example.fansonlib.model.BaseBean;

import java.util.List;

/**
 * 某人的足迹(资讯和视频)
 */
public class OtherHistoryBean {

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

    public static class DataBean extends BaseBean {

        /**
         * Inside DataBean, NewsListBean means the nested class below, which shadows the top-level
         * NewsListBean of this package; the two are different types.
         */
        private List<NewsListBean> newsList;
        private List<VideoListBean> videoList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Carries only id, title, author, pulish_time and cover_url; unlike the top-level news
         * entry it has no content_pic and no item type.
         */
        public static class NewsListBean {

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

        /**
         * Same fields as the nested NewsListBean but a separate class, so a list of one cannot be
         * passed where the other is expected.
         */
        public static class VideoListBean {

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
