/*
 * Holds a growth reward response: the code and message envelope plus data with a completed count,
 * an exchange total and a list of reward tiers. No field has a setter, so values arrive only
 * through deserialization.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 成长奖励
 */
public class GrowthRewardBean {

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

        private int complete_num;
        private int exchange_sum;
        private List<ListBean> list;

        public int getComplete_num() {
            return complete_num;
        }

        public int getExchange_sum() {
            return exchange_sum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * task_num is a double while reward_amount is an int, so a fractional threshold
             * survives parsing but a reward does not.
             */
            private double task_num;
            private int reward_amount;
            /**
             * An int flag rather than a boolean, so callers compare it numerically.
             */
            private int is_can_exchange;

            public int getId() {
                return id;
            }

            public double getTask_num() {
                return task_num;
            }

            public int getReward_amount() {
                return reward_amount;
            }

            public int getIs_can_exchange() {
                return is_can_exchange;
            }
        }
    }
}
