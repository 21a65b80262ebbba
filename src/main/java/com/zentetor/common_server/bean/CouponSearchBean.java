/*
 * Holds only a response code and message, readable through getters; nothing here sets them.
 */
package com.zentetor.common_server.bean;

/**
 * 搜索优惠券
 */
public class CouponSearchBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
