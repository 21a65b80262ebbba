/*
 * onProgress runs on the download thread, so an implementation must switch to the main thread
 * itself before it touches views.
 */
package com.example.fansonlib.network.download.core;

/**
 * 下载回调：进度在下载线程回调，成功与失败在主线程回调
 */
public interface DownloadCallback<T> {

    void onSuccess(T result);

    /**
     * @param progress 已下载的字节数
     * @param total    文件总字节数，未知时为-1
     */
    void onProgress(int progress, long total);

    void onFailure(Throwable e);
}
