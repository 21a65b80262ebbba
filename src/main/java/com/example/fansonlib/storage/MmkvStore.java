/*
 * Static key-value store wrapping MMKV. getInstance must run once first: it initializes MMKV with
 * the application context and stores the default instance that every static method uses. Writes
 * encode by key, and reads return a fixed default when the key is missing, or the caller's default
 * in the OrDefault variants. Keys can be removed one by one, removed except for a given set, or
 * cleared all at once.
 */
package com.example.fansonlib.storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

/**
 * 基于MMKV二次封装
 */

public class MmkvStore {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile MmkvStore instance;

    /**
     * Static and shared by all methods; it is null until the first getInstance, so calling any
     * method before that throws NullPointerException.
     */
    private static MMKV mmkv;

    public static MmkvStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    // Uses the application context, not the caller's; later calls ignore their
                    // context argument.
                    instance = new MmkvStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private MmkvStore(Context context) {
        MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV();
    }


    /**
     * 保存数据
     */

    public static void putInt(String key, int obj) {
        mmkv.encode(key, obj);
    }

    public static void putString(String key, String obj) {
        mmkv.encode(key, obj);
    }

    public static void putLong(String key, long obj) {
        mmkv.encode(key, obj);
    }

    public static void putBoolean(String key, boolean obj) {
        mmkv.encode(key, obj);
    }


    /**
     * 获取保存的数据
     */

    public static String getString(String key) {
        // A missing key reads as an empty string; getLong, getBoolean and getInt fall back to 0,
        // false and 0 in the same way.
        return mmkv.decodeString(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static long getLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public static int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }


    /**
     * 移除指定项
     */

    public static void removeKeys(String... keys) {
        if (keys == null || keys.length == 0) {
            return;
        }
        mmkv.removeValuesForKeys(keys);
    }


    /**
     * 移除指定项之外的其他
     */

    public static void removeKeysExcept(String... keys) {
        // With no keys given, nothing is removed at all, rather than everything.
        if (keys == null || keys.length == 0) {
            return;
        }
        String[] allKeys = mmkv.allKeys();
        List<String> excepted = Arrays.asList(keys);
        // Example: with a, b and c stored and b passed in, a and c are removed and b is kept.
        for (String key : allKeys) {
            if (!excepted.contains(key)) {
                mmkv.remove(key);
            }
        }
    }


    /**
     * 移除所有
     */

    public static void clearAll() {
        mmkv.clearAll();
    }
}
