/*
 * Holds a parsed wallet response: code and message, also readable through getMsg(), and a data
 * object with the user's name, image URL, balance, totalRevenue, amount_today, amount_yesterday,
 * amount_month and amount_month_prev. All amounts are int, and no unit is stated here. A missing
 * amount reads as 0 and a missing data object as null, so callers check getData() first.
 */
package com.zentetor.common_server.bean;

/**
 * 钱包
 */
public class WalletBean {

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

        private String name;
        private String imgUrl;
        private int balance;
        private int totalRevenue;
        private int amount_today;
        private int amount_yesterday;
        private int amount_month;
        private int amount_month_prev;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getBalance() {
            return balance;
        }

        public int getTotalRevenue() {
            return totalRevenue;
        }

        public int getAmount_today() {
            return amount_today;
        }

        public int getAmount_yesterday() {
            return amount_yesterday;
        }

        public int getAmount_month() {
            return amount_month;
        }

        public int getAmount_month_prev() {
            return amount_month_prev;
        }
    }
}
