/*
 * Bill detail response. The code and message wrap a DataBean whose detailList holds one
 * DetailListBean per entry, each with its content text, award amount and completion time.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 账单明细
 */
public class BillDetailBean {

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

        private List<DetailListBean> detailList;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public static class DetailListBean {

            private String content;
            /**
             * award is a double, so fractional amounts survive. completedTime stays a string as
             * received.
             */
            private double award;
            private String completedTime;

            public String getContent() {
                return content;
            }

            public double getAward() {
                return award;
            }

            public String getCompletedTime() {
                return completedTime;
            }
        }
    }
}
