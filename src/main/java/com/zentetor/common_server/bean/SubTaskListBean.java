/*
 * Holds a server reply whose data object carries a list of sub-task entries under slave_list, each
 * with ids, title, price, demo and show image strings, progress and state text, an open date, a
 * screenshot count and an optional list of user-info entries. Gson fills the beans from JSON,
 * using annotations where the Java name differs from the key and field names elsewhere. Each list
 * entry is also Parcelable, so it can be passed through an Android Parcel. It writes a fixed
 * sequence of 18 values that the Parcel constructor reads back in the same order.
 */
package com.zentetor.common_server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubTaskListBean {
    /**
     * A public static field that is not final, so any code can reassign it; Gson skips static
     * fields, so it is never read from or written to JSON.
     */
    public static int OPEN = 1;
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
     * Wraps the list found under the slave_list key; the list is null if the key is missing.
     */
    public static class DataBean {
        @SerializedName("slave_list")
        private List<SlaveListBean> slaveList;

        public List<SlaveListBean> getSlaveList() {
            return slaveList;
        }

        public void setSlaveList(List<SlaveListBean> slaveList) {
            this.slaveList = slaveList;
        }

        /**
         * One sub-task entry; Gson fills it from JSON and the Parcelable methods below copy it
         * across a Parcel.
         */
        public static class SlaveListBean implements Parcelable {

            private int id;
            private String demo_img;
            private String demo_img_2;
            private String demo_img_3;
            private String screenshot_desc;
            private int task_id;
            private String title;
            private int price;
            private String type;

            /**
             * No annotation, so the JSON key is show_img itself, while the accessors are named
             * getShowImg and setShowImg.
             */
            private String show_img;
            @SerializedName("show_img_2")
            private String showImg2;
            @SerializedName("show_img_3")
            private String showImg3;
            /**
             * Read from the slave_task_from key; this value is not part of the parcel written
             * below.
             */
            @SerializedName("slave_task_from")
            private int mSlaveTaskFrom;
            private String task_process;
            private String task_desc;
            private int active_time;
            private String state;
            /**
             * Kept as the raw string from JSON; no date parsing happens here.
             */
            @SerializedName("open_date")
            private String openDate;
            private int screenshot_count;

            /**
             * Nested user-info entries from the slave_task_from_array key; the type is declared on
             * the outer class, not inside DataBean.
             */
            @SerializedName("slave_task_from_array")
            private List<SlaveTaskUserInfoBean> mSlaveTaskFromArray;

            public int getmSlaveTaskFrom() {
                return mSlaveTaskFrom;
            }

            public void setmSlaveTaskFrom(int mSlaveTaskFrom) {
                this.mSlaveTaskFrom = mSlaveTaskFrom;
            }

            public List<SlaveTaskUserInfoBean> getmSlaveTaskFromArray() {
                return mSlaveTaskFromArray;
            }

            public void setmSlaveTaskFromArray(List<SlaveTaskUserInfoBean>
                                                       mSlaveTaskFromArray) {
                this.mSlaveTaskFromArray = mSlaveTaskFromArray;
            }

            public String getDemo_img_2() {
                return demo_img_2;
            }

            public void setDemo_img_2(String demo_img_2) {
                this.demo_img_2 = demo_img_2;
            }

            public String getDemo_img_3() {
                return demo_img_3;
            }

            public void setDemo_img_3(String demo_img_3) {
                this.demo_img_3 = demo_img_3;
            }

            public String getShowImg2() {
                return showImg2;
            }

            public void setShowImg2(String showImg2) {
                this.showImg2 = showImg2;
            }

            public String getShowImg3() {
                return showImg3;
            }

            public void setShowImg3(String showImg3) {
                this.showImg3 = showImg3;
            }

            public int getScreenshot_count() {
                return screenshot_count;
            }

            public void setScreenshot_count(int screenshot_count) {
                this.screenshot_count = screenshot_count;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public int getActive_time() {
                return active_time;
            }

            public void setActive_time(int active_time) {
                this.active_time = active_time;
            }

            /**
             * Returns the field filled from the show_img key, so the getter and JSON names differ
             * only in case style.
             */
            public String getShowImg() {
                return show_img;
            }

            public void setShowImg(String showImg) {
                this.show_img = showImg;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTask_desc() {
                return task_desc;
            }

            public void setTask_desc(String task_desc) {
                this.task_desc = task_desc;
            }

            public String getTask_process() {
                return task_process;
            }

            public void setTask_process(String task_process) {
                this.task_process = task_process;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getDemo_img() {
                return demo_img;
            }

            public void setDemo_img(String demo_img) {
                this.demo_img = demo_img;
            }

            public String getScreenshot_desc() {
                return screenshot_desc;
            }

            public void setScreenshot_desc(String screenshot_desc) {
                this.screenshot_desc = screenshot_desc;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns 0 because nothing written to the parcel is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 18 values in a set order: id, task_id, title, price, three demo images,
             * screenshot_desc, type, task_process, task_desc, state, openDate, active_time, three
             * show images, screenshot_count. mSlaveTaskFrom and mSlaveTaskFromArray are not
             * written, so a copy rebuilt from the parcel holds 0 and null for them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.task_id);
                dest.writeString(this.title);
                dest.writeInt(this.price);
                dest.writeString(this.demo_img);
                dest.writeString(this.demo_img_2);
                dest.writeString(this.demo_img_3);
                dest.writeString(this.screenshot_desc);
                dest.writeString(this.type);
                dest.writeString(this.task_process);
                dest.writeString(this.task_desc);
                dest.writeString(this.state);
                dest.writeString(this.openDate);
                // Ints and strings are interleaved, so adding a field means inserting the write
                // here and the matching read in the constructor at the same position.
                dest.writeInt(this.active_time);
                dest.writeString(this.show_img);
                dest.writeString(this.showImg2);
                dest.writeString(this.showImg3);
                dest.writeInt(this.screenshot_count);
            }

            /**
             * Reads values in exactly the order writeToParcel wrote them; Parcel has no field
             * names, so a mismatch shifts every later value, for example reading a string where an
             * int was written.
             */
            protected SlaveListBean(Parcel in) {
                this.id = in.readInt();
                this.task_id = in.readInt();
                this.title = in.readString();
                this.price = in.readInt();
                this.demo_img = in.readString();
                this.demo_img_2 = in.readString();
                this.demo_img_3 = in.readString();
                this.screenshot_desc = in.readString();
                this.type = in.readString();
                this.task_process = in.readString();
                this.task_desc = in.readString();
                this.state = in.readString();
                this.openDate = in.readString();
                this.active_time = in.readInt();
                this.show_img = in.readString();
                this.showImg2 = in.readString();
                this.showImg3 = in.readString();
                this.screenshot_count = in.readInt();
            }

            /**
             * Android finds this field by its name CREATOR to rebuild entries, such as a list of
             * SlaveListBean put in a Bundle.
             */
            public static final Creator<SlaveListBean> CREATOR = new Creator<SlaveListBean>() {
                @Override
                public SlaveListBean createFromParcel(Parcel source) {
                    return new SlaveListBean(source);
                }

                @Override
                public SlaveListBean[] newArray(int size) {
                    return new SlaveListBean[size];
                }
            };
        }
    }

    /**
     * User-info entry for the slave_task_from_array list; every field is bound to its JSON key by
     * annotation.
     */
    public static class SlaveTaskUserInfoBean {
        @SerializedName("key")
        private String mKey;
        /**
         * The annotation still applies to mName despite the blank line, since annotations bind to
         * the next declaration.
         */
        @SerializedName("name")

        private String mName;
        @SerializedName("tip")
        private String mTip;
        /**
         * An int flag, so a missing is_open key yields 0.
         */
        @SerializedName("is_open")
        private int mIsOpen;
        @SerializedName("value")
        private String mValue;

        public String getmKey() {
            return mKey;
        }

        public void setmKey(String mKey) {
            this.mKey = mKey;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getmTip() {
            return mTip;
        }

        public void setmTip(String mTip) {
            this.mTip = mTip;
        }

        public int getmIsOpen() {
            return mIsOpen;
        }

        public void setmIsOpen(int mIsOpen) {
            this.mIsOpen = mIsOpen;
        }

        public String getmValue() {
            return mValue;
        }

        public void setmValue(String mValue) {
            this.mValue = mValue;
        }
    }
}
