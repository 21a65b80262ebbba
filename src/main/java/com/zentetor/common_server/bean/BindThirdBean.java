/*
 * Result of binding a third-party account; its data carries just a nickName string.
 */
package com.zentetor.common_server.bean;

/**
 * 绑定第三方账号结果
 */
public class BindThirdBean {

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

        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
