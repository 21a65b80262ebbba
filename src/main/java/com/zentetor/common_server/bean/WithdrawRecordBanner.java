/*
 * Holds a parsed response of code, message and a data object whose list entries each carry an
 * image URL, a content string and a keyword string. Values are only read through getters. A
 * missing list reads as null and should be checked before use.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 提现播报
 */
public class WithdrawRecordBanner {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String img_url;
            private String content;
            private String keyword;

            public String getImg_url() {
                return img_url;
            }

            public String getContent() {
                return content;
            }

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
