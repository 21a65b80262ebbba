/*
 * Holds a red packet response whose data carries one int award. It reads 0 when the key is absent,
 * so 0 and missing look the same.
 */
package com.zentetor.common_server.bean;

/**
 * 师徒红包
 */
public class MAARedPacketBean {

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

        private int award;

        public int getAward() {
            return award;
        }
    }
}
