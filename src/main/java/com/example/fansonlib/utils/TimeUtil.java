/*
 * Formats in the default time zone, building a new SimpleDateFormat on every call because a single
 * instance must not be shared across threads.
 */
package com.example.fansonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
