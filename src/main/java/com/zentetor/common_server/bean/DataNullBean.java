/*
 * Response that only reports an outcome: a code and message, with getMsg as a second name for the
 * message.
 */
package com.zentetor.common_server.bean;

/**
 * 只有结果码的应答
 */
public class DataNullBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** 同 getMessage(), 部分调用方用这个名字. */
    public String getMsg() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * An empty class, so data holds no fields to read.
     */
    public static class DataBean {
    }
}
