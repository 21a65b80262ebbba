/*
 * Result of adding a favourite; data returns the new collection_id as a string.
 */
package com.zentetor.common_server.bean;

/**
 * 添加收藏结果
 */
public class CollectAddBean {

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

        private String collection_id;

        public String getCollection_id() {
            return collection_id;
        }
    }
}
