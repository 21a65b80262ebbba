/*
 * Holds one apprentice's income info: name, image URL, relation, balance, apprentice and withdraw
 * amounts, plus recent tasks with app name, logo, last time and earnings. All values are read-only
 * after parsing.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 徒弟的收益信息
 */
public class UserApprenticeIncomeBean {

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
        private String imgUrl;
        /**
         * An int code whose values are not interpreted here.
         */
        private int relation;
        /**
         * balance, disciple_amount and withdraw_amount are ints, so amounts arrive whole and no
         * scaling happens here.
         */
        private int balance;
        private int disciple_amount;
        private int withdraw_amount;
        private List<RecentTaskListBean> recentTaskList;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getRelation() {
            return relation;
        }

        public int getBalance() {
            return balance;
        }

        public int getDisciple_amount() {
            return disciple_amount;
        }

        public int getWithdraw_amount() {
            return withdraw_amount;
        }

        public List<RecentTaskListBean> getRecentTaskList() {
            return recentTaskList;
        }

        public static class RecentTaskListBean {

            private String appName;
            private String appLogoUrl;
            /**
             * lastTime stays a String; no date parsing happens in this class.
             */
            private String lastTime;
            private int earnings;

            public String getAppName() {
                return appName;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public String getLastTime() {
                return lastTime;
            }

            public int getEarnings() {
                return earnings;
            }
        }
    }
}
