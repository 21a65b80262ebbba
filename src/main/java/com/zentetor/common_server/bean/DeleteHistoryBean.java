/*
 * Result of deleting browsing history; data holds is_all_delete as an int.
 */
package com.zentetor.common_server.bean;

/**
 * 删除足迹结果
 */
public class DeleteHistoryBean {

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

        private int is_all_delete;

        public int getIs_all_delete() {
            return is_all_delete;
        }
    }
}
