/*
 * Abstract download task that implementations are given a DownloadDao for records and a Semaphore
 * through acquire, which may throw InterruptedException.
 */
package com.example.fansonlib.function.download.entity;

import com.example.fansonlib.function.download.database.DownloadDao;

import java.util.concurrent.Semaphore;

/**
 * 下载工作类
 */
public abstract class DownloadWorker {


    /**
     * 设置下载信息存储类
     * @param dao 下载信息存储类
     */
    public abstract void attachDao(DownloadDao dao);

    public abstract void acquire(Semaphore semaphore) throws InterruptedException;
}
