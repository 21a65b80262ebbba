/*
 * Result of device activation, holding only a code and message.
 */
package com.zentetor.common_server.bean;

/**
 * 设备激活结果
 */
public class ActivateBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
