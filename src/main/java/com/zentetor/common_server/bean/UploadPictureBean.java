/*
 * Holds an upload result whose data carries the stored fileName.
 */
package com.zentetor.common_server.bean;

/**
 * 上传图片结果
 */
public class UploadPictureBean {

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

    public static class DataBean {

        /**
         * Null when data or the key is missing, so check code first.
         */
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
