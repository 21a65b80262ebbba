/*
 * Holds a message list response; data wraps messageList, each entry holding a title, content and
 * publishTime string.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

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
         * Null when the payload omits messageList, while an empty JSON array gives an empty list,
         * so callers check both.
         */
        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            private String title;
            private String content;
            private String publishTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPublishTime() {
                return publishTime;
            }
        }
    }
}
