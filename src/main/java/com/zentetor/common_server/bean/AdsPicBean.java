/*
 * Ad picture response, reduced to its result code and message.
 */
package com.zentetor.common_server.bean;

/**
 * 广告图片
 */
public class AdsPicBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
