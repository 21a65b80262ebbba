/*
 * Favourites response. Its list of entries carries ids, title, author, cover, a time string and
 * two int flags. is_select is the only field with a setter.
 */
package com.zentetor.common_server.bean;

import com.example.fansonlib.model.BaseBean;

import java.util.List;

/**
 * 我的收藏
 */
public class CollectBean {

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

    /**
     * Unlike the outer class, DataBean extends BaseBean, so it also carries whatever that base
     * declares.
     */
    public static class DataBean extends BaseBean {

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
             * The entry's time is a plain string, named time here rather than a publish time.
             */
            private String time;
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

            public String getTime() {
                return time;
            }

            public int getIs_video() {
                return is_video;
            }

            public int getIs_select() {
                return is_select;
            }

            /**
             * A setter lets is_select change on a loaded entry; all other fields are read-only.
             */
            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
