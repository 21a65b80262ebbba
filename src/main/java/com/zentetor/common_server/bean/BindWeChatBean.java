/*
 * Result of binding WeChat, holding just a code and message.
 */
package com.zentetor.common_server.bean;

/**
 * 绑定微信结果
 */
public class BindWeChatBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
