/*
 * Result of a follow or unfollow request; data carries a user_id as an int.
 */
package com.zentetor.common_server.bean;

/**
 * 关注/取消关注结果
 */
public class FollowBean {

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

        private int user_id;

        public int getUser_id() {
            return user_id;
        }
    }
}
