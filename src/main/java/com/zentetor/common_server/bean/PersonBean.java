/*
 * Wraps an envelope whose data carries identity, profile, invite, balance and count figures,
 * WeChat and QQ binding ids, and completion rewards. No field has a setter, so a changed profile
 * needs a new response.
 */
package com.zentetor.common_server.bean;

/**
 * 用户信息(登录、游客、绑定账号的应答)
 */
public class PersonBean {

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

        private int userId;
        private int groupId;
        private String name;
        private String imgUrl;
        private String sex;
        private String birthday;
        private String area;
        private String telphone;
        private String member_sign;
        private String invite_code;
        /**
         * balance is an int, so amounts arrive as whole numbers and no scaling happens here.
         */
        private int balance;
        private int register_day;
        /**
         * Stored as an int, not a boolean, and its getter isBindWeChat also returns an int, so
         * callers compare it with a number.
         */
        private int isBindWeChat;
        /**
         * parent_id is a String while userId is an int, so comparing them needs an explicit
         * conversion.
         */
        private String parent_id;
        private int disciple_count;
        private String wechat_openid;
        private String wechat_nickname;
        private String qq_openid;
        private String qq_nickname;
        private int changes_num;
        /**
         * A string state paired with the int complete_jump_reward; neither is interpreted here.
         */
        private String complete_jump_state;
        private int complete_jump_reward;
        private int complete_data_reward;

        public int getUserId() {
            return userId;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getArea() {
            return area;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getMember_sign() {
            return member_sign;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getBalance() {
            return balance;
        }

        public int getRegister_day() {
            return register_day;
        }

        public int isBindWeChat() {
            return isBindWeChat;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getDisciple_count() {
            return disciple_count;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }

        public String getQq_openid() {
            return qq_openid;
        }

        public String getQq_nickname() {
            return qq_nickname;
        }

        public int getChanges_num() {
            return changes_num;
        }

        public String getComplete_jump_state() {
            return complete_jump_state;
        }

        public int getComplete_jump_reward() {
            return complete_jump_reward;
        }

        public int getComplete_data_reward() {
            return complete_data_reward;
        }
    }
}
