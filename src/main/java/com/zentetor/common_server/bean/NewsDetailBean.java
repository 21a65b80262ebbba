/*
 * Holds a news detail response: data carries the article fields, a comment count, collection state
 * and a recommends list typed as NewsListBean.DataBean.ListBean, so recommended items reuse the
 * list's entry class and adapter type. is_collection and collection_id have setters, so a collect
 * or uncollect can update the local copy.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 资讯详情
 */
public class NewsDetailBean {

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
        private String published_time;
        private String content;
        private String cover_url;
        private String share_url;
        private int comment_num;
        /**
         * An int flag paired with collection_id; update both together so the state and its id stay
         * consistent.
         */
        private int is_collection;
        private String collection_id;
        /**
         * Unless the payload has a myType key, these entries report item type 0 until setMyType is
         * called on each.
         */
        private List<NewsListBean.DataBean.ListBean> recommends;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPublished_time() {
            return published_time;
        }

        public String getContent() {
            return content;
        }

        public String getCover_url() {
            return cover_url;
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

        public List<NewsListBean.DataBean.ListBean> getRecommends() {
            return recommends;
        }
    }
}
