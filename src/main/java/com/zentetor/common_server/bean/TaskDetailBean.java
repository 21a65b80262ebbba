/*
 * Holds a server reply of a status code, a message and a Parcelable data object describing one
 * task: app download link, image, app name and package, task id and type, description, landing
 * page, join flag, error text, price totals, counts and award. Gson fills the data object from
 * JSON, and its writeToParcel and Parcel constructor move all 15 of its fields through an Android
 * Parcel in one matching order. The join flag is stored as the raw JSON string and turned into a
 * boolean only when isCanJoin is called.
 */
package com.zentetor.common_server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskDetailBean {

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
     * Only this nested object is Parcelable; the outer reply with its code and message is not.
     */
    public static class DataBean implements Parcelable {

        /**
         * The annotations tie each field to its JSON key, so the Java names such as landing_page
         * may differ in style without affecting parsing.
         */
        @SerializedName("app_down_load_url") private String appDownLoadUrl;
        @SerializedName("img_url") private String imgUrl;
        @SerializedName("task_type") private int taskType;
        @SerializedName("app_name") private String appName;
        @SerializedName("app_package_name") private String appPackageName;
        @SerializedName("task_id") private int taskId;
        @SerializedName("describe") private String describe;
        @SerializedName("landing_page") private String landing_page;
        /**
         * Stored as the string from JSON rather than a boolean; isCanJoin below does the
         * conversion.
         */
        @SerializedName("is_can_join") private String isCanJoin;
        @SerializedName("error_msg") private String errorMsg;
        @SerializedName("price_total") private int price_total;
        @SerializedName("price_income") private int price_income;
        /**
         * These three fields carry no annotation, so their names must match the JSON keys exactly.
         */
        private int count_valid;
        private int count_all;
        private int award;

        /**
         * True only for the exact, case-sensitive string "yes"; null, "no" or "YES" all give
         * false, so a missing is_can_join key reads as not joinable.
         */
        public boolean isCanJoin() {
            return "yes".equals(isCanJoin);
        }

        public void setIsCanJoin(boolean isCanJoin) {
        }

        public int getCount_valid() {
            return count_valid;
        }

        public void setCount_valid(int count_valid) {
            this.count_valid = count_valid;
        }

        public int getCount_all() {
            return count_all;
        }

        public void setCount_all(int count_all) {
            this.count_all = count_all;
        }

        public String getAppDownLoadUrl() {
            return appDownLoadUrl;
        }

        public void setAppDownLoadUrl(String appDownLoadUrl) {
            this.appDownLoadUrl = appDownLoadUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getAward() {
            return award;
        }

        public void setAward(int award) {
            this.award = award;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getPrice_income() {
            return price_income;
        }

        public void setPrice_income(int price_income) {
            this.price_income = price_income;
        }

        public int getPrice_total() {
            return price_total;
        }

        public void setPrice_total(int price_total) {
            this.price_total = price_total;
        }

        /**
         * Returns the field filled from the landing_page key, under a camel-case accessor name.
         */
        public String getLandingPage() {
            return landing_page;
        }

        public void setLandingPage(String landing_page) {
            this.landing_page = landing_page;
        }

        /**
         * Returns 0 since the parcel carries only ints and strings, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 15 fields, in an order that differs from the declaration order; the Parcel
         * constructor must read them in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appDownLoadUrl);
            dest.writeString(this.imgUrl);
            dest.writeInt(this.award);
            dest.writeString(this.appName);
            dest.writeString(this.appPackageName);
            dest.writeInt(this.taskId);
            dest.writeString(this.describe);
            dest.writeString(this.errorMsg);
            dest.writeInt(this.price_income);
            dest.writeInt(this.price_total);
            dest.writeInt(this.count_valid);
            dest.writeInt(this.count_all);
            // Writes the raw join string, so a rebuilt copy gives the same isCanJoin result as the
            // original.
            dest.writeString(this.isCanJoin);
            dest.writeInt(this.taskType);
            dest.writeString(this.landing_page);
        }

        /**
         * Protected so that instances are rebuilt from a parcel through CREATOR; the reads mirror
         * writeToParcel one for one, and moving any line here or there shifts every value after
         * it.
         */
        protected DataBean(Parcel in) {
            this.appDownLoadUrl = in.readString();
            this.imgUrl = in.readString();
            this.award = in.readInt();
            this.appName = in.readString();
            this.appPackageName = in.readString();
            this.taskId = in.readInt();
            this.describe = in.readString();
            this.errorMsg = in.readString();
            this.price_income = in.readInt();
            this.price_total = in.readInt();
            this.count_valid = in.readInt();
            this.count_all = in.readInt();
            this.isCanJoin = in.readString();
            this.taskType = in.readInt();
            this.landing_page = in.readString();
        }

        /**
         * Android looks up this field by its name to rebuild a DataBean from a Parcel, for example
         * when it is passed in an Intent extra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
