/*
 * Holds the latest-notice response; @SerializedName maps the content and is_read keys onto the
 * m-prefixed fields.
 */
package com.zentetor.common_server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人中心的最新通知
 */
public class PersonMessageBean {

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

        @SerializedName("content")
        private String mContent;
        @SerializedName("is_read")
        private int mIsRead;

        public String getmContent() {
            return mContent;
        }

        public int getmIsRead() {
            return mIsRead;
        }

        /**
         * The only setter, so a caller can mark the notice read locally without another request.
         */
        public void setmIsRead(int mIsRead) {
            this.mIsRead = mIsRead;
        }
    }
}
