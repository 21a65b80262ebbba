/*
 * Holds a record list response; data wraps apprenticeRecordList, whose entries give a name,
 * location and activeTime as plain strings.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 师徒记录
 */
public class MAARecordBean {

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

        private List<ApprenticeRecordListBean> apprenticeRecordList;

        public List<ApprenticeRecordListBean> getApprenticeRecordList() {
            return apprenticeRecordList;
        }

        public static class ApprenticeRecordListBean {

            private String name;
            private String location;
            /**
             * activeTime stays a String; no date parsing happens here.
             */
            private String activeTime;

            public String getName() {
                return name;
            }

            public String getLocation() {
                return location;
            }

            public String getActiveTime() {
                return activeTime;
            }
        }
    }
}
