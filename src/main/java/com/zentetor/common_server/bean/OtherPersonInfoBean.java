/*
 * Holds another user's profile response: data carries name, image URL, signature, follow and fan
 * counts and an is_follow flag, all read-only.
 */
package com.zentetor.common_server.bean;

/**
 * 他人信息
 */
public class OtherPersonInfoBean {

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

        private String name;
        private String img_url;
        private String member_sign;
        private int follow_num;
        private int fans_num;
        /**
         * An int flag with no setter, so after a follow change the caller keeps the new state
         * elsewhere or refetches.
         */
        private int is_follow;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getMember_sign() {
            return member_sign;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}
