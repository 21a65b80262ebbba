/*
 * A Parcelable that holds one path string. writeToParcel and the Parcel constructor must write and
 * read fields in the same order, so a new field must go into both at the same position.
 */
package com.solvotec.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片预览/发布用的图片，path为本地路径或网络地址
 */
public class PictureBean implements Parcelable {

    private String path;

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        // A null path that was written comes back as null.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static field, named CREATOR, to rebuild instances and arrays.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
