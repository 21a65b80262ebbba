/*
 * Sign-in click result; data holds realityAward as an int alongside the code and message.
 */
package com.zentetor.common_server.bean;

/**
 * 点击签到结果
 */
public class ClickSignInBean {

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

        private int realityAward;

        public int getRealityAward() {
            return realityAward;
        }
    }
}
