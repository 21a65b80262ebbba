/*
 * Static helpers that read device and OS details from Build and from the telephony service; the
 * class cannot be instantiated.
 */
package com.example.fansonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 手机信息获取
 */
public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getSimpleName();

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取Android版本号
     */
    public static String getReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取Android SDK 版本号
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取手机品牌
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        String model = Build.MODEL;
        // The pattern strips every whitespace character, not only those at the ends: "Pixel 3 XL"
        // becomes "Pixel3XL".
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    /**
     * 获取设备唯一标识码
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return null;
        // Returns null when the telephony service is absent. From API 24 the slot-0 overload is
        // used. Both calls need the phone-state permission at run time; the lint check is
        // suppressed.
        return Build.VERSION.SDK_INT > 23 ? tm.getDeviceId(0):tm.getDeviceId();
    }

}
