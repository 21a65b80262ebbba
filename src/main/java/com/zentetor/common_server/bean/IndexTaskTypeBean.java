/*
 * Only the code and message envelope; callers can read status but get no data.
 */
package com.zentetor.common_server.bean;

/**
 * 任务类型
 */
public class IndexTaskTypeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
