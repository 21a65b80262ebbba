/*
 * Browsing-history response. It wraps a list of entries, each with ids, title, author, cover,
 * publish time and two int flags. Only is_select can be changed after loading.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 浏览足迹
 */
public class BrowsingHistoryBean {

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
         * This constant is 1, the value callers can compare with a ListBean's is_video.
         */
        public static final int TYPE_VIDEO = 1;

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String ref_id;
            private String title;
            private String author;
            private String cover_url;
            /**
             * The field name pulish_time is kept as is and read through getPulish_time.
             */
            private String pulish_time;
            private int is_video;
            private int is_select;

            public String getId() {
                return id;
            }

            public String getRef_id() {
                return ref_id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getPulish_time() {
                return pulish_time;
            }

            public int getIs_video() {
                return is_video;
            }

            public int getIs_select() {
                return is_select;
            }

            /**
             * This is the only setter in ListBean, so is_select is the one value that can change
             * on a loaded entry.
             */
            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
