/*
 * Version check response. DataBean gives the versionCode, whether the update is forced, a
 * description and a download URL.
 */
package com.zentetor.common_server.bean;

/**
 * 版本更新信息
 */
public class CheckVersionBean {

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

        private int versionCode;
        private boolean isForce;
        private String describe;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * The boolean getter is named isIsForce; callers must use that name.
         */
        public boolean isIsForce() {
            return isForce;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
