/*
 * Carries only the code and message of a response; any data key is ignored.
 */
package com.zentetor.common_server.bean;

/**
 * 超大任务详情
 */
public class HugeTaskDetailBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
