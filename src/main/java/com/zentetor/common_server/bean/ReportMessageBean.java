/*
 * Holds a server reply of a status code, a message and a data object with six int totals:
 * activity, all payment, disciple reward, task, disciple commission and growing reward. The outer
 * class maps its keys by field name, while every field of the nested data class is bound to its
 * JSON key by annotation, so its m-prefixed Java names never need to match the wire format.
 */
package com.zentetor.common_server.bean;

import com.example.fansonlib.model.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ReportMessageBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends BaseBean from the fansonlib library; every field is an int, so any key absent from
     * the JSON reads back as 0.
     */
    public static class DataBean extends BaseBean {

        /**
         * The annotation value is the JSON key, so these fields can be renamed freely but the
         * quoted strings must match the server's keys.
         */
        @SerializedName("activity")
        private int mActivity;
        @SerializedName("all_payment")
        private int mAllPayment;
        @SerializedName("disciple_reward")
        private int mDiscriple_reward;
        @SerializedName("task")
        private int mTask;
        @SerializedName("disciple_commission")
        private int mDiscipleCommission;
        @SerializedName("growing_reward")
        private int mGrowingReward;


        public int getmAllPayment() {
            return mAllPayment;
        }

        public void setmAllPayment(int mAllPayment) {
            this.mAllPayment = mAllPayment;
        }

        public int getmActivity() {
            return mActivity;
        }

        public void setmActivity(int mActivity) {
            this.mActivity = mActivity;
        }

        /**
         * The accessor names echo the field names as written, including getmDiscriple_reward for
         * the disciple_reward key.
         */
        public int getmDiscriple_reward() {
            return mDiscriple_reward;
        }

        public void setmDiscriple_reward(int mDiscriple_reward) {
            this.mDiscriple_reward = mDiscriple_reward;
        }

        public int getmTask() {
            return mTask;
        }

        public void setmTask(int mTask) {
            this.mTask = mTask;
        }

        public int getmDiscipleCommission() {
            return mDiscipleCommission;
        }

        public void setmDiscipleCommission(int mDiscipleCommission) {
            this.mDiscipleCommission = mDiscipleCommission;
        }

        public int getmGrowingReward() {
            return mGrowingReward;
        }

        public void setmGrowingReward(int mGrowingReward) {
            this.mGrowingReward = mGrowingReward;
        }
    }
}
