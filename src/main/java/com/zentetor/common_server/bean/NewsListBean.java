/*
 * Holds a news list response whose entries implement MultiItemEntity, so a multi-type adapter can
 * pick a layout from getItemType. getItemType returns myType, which is 0 unless the payload or
 * setMyType sets it, so a caller must set it before the list is shown.
 */
package com.zentetor.common_server.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsListBean {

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

        public static class ListBean implements MultiItemEntity {

            private String id;
            private String title;
            private String author;
            private String pulish_time;
            private String cover_url;
            /**
             * A list of plain strings that is null when the key is absent.
             */
            private List<String> content_pic;
            /** 条目类型: 1 单图, 2 广告(本地插入), 3 三图 */
            private int myType;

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

            public List<String> getContent_pic() {
                return content_pic;
            }

            public void setMyType(int myType) {
                this.myType = myType;
            }

            @Override
            public int getItemType() {
                return myType;
            }
        }
    }
}
