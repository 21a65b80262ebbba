/*
 * Holds a parsed withdrawal history response: code and message, also readable through getMsg(),
 * and a data object whose historyList entries give type, price and completedTime. All three entry
 * fields are strings, so callers format or parse them themselves. A missing list reads as null.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 提现历史
 */
public class WithdrawHistoryBean {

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

        private List<HistoryListBean> historyList;

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public static class HistoryListBean {

            private String type;
            private String price;
            private String completedTime;

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getCompletedTime() {
                return completedTime;
            }
        }
    }
}
