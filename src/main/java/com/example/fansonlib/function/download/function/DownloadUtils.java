/*
 * Logging and disposal helpers for the download code: info messages go to Logcat under one tag
 * only while debugging is on, warnings are always logged, and dispose skips null or already
 * disposed subscriptions.
 */
package com.example.fansonlib.function.download.function;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.disposables.Disposable;

/**
 * 工具类，用于打印Log
 */

public class DownloadUtils {

    private static final String TAG = "RxDownload";

    /**
     * While false, logInfo drops every message, including non-empty ones.
     */
    private static boolean DEBUG = false;

    public static void logInfo(String message) {
        if (!isEmpty(message)) {
            if (DEBUG) {
                Log.i(TAG, message);
            }
        }
    }

    public static void logWarning(Throwable warning) {
        Log.w(TAG, warning);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 关闭订阅
     */
    public static void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
