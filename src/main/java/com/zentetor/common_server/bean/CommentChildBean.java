/*
 * Response for the replies under one comment: a DataBean with a list of replies, each holding
 * avatar URL, nickname, text and time. CommentToUserRepository also uses this type as the
 * reply-publish answer and passes its DataBean to onReplySuccess.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 评论的回复列表
 */
public class CommentChildBean {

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

            private String avatar_url;
            private String nickname;
            private String comment_content;
            /**
             * comment_time is kept as the received string, with no parsing.
             */
            private String comment_time;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_time() {
                return comment_time;
            }
        }
    }
}
