/*
 * Carries a download's completion flag and byte counts across a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order: completed as one byte, then totalBytes, then
 * downloadedBytes.
 */
package com.example.fansonlib.function.download.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadStatus implements Parcelable {
    public boolean completed = false;

    private long totalBytes;

    private long downloadedBytes;

    public DownloadStatus() {
    }

    /**
     * CREATOR is what Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DownloadStatus> CREATOR = new Parcelable.Creator<DownloadStatus>(){
        @Override
        public DownloadStatus createFromParcel(Parcel source) {
            return new DownloadStatus(source);
        }

        @Override
        public DownloadStatus[] newArray(int size) {
            return new DownloadStatus[size];
        }
    };

    protected DownloadStatus(Parcel source) {
        // Any non-zero byte reads as true, matching the 1 or 0 written below.
        this.completed = source.readByte() != 0;
        this.totalBytes = source.readLong();
        this.downloadedBytes = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
        dest.writeLong(this.totalBytes);
        dest.writeLong(this.downloadedBytes);
    }
}
