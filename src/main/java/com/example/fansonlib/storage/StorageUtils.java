/*
 * Alias that forwards getInt to MmkvStore with the same key.
 */
package com.example.fansonlib.storage;

/**
 * MmkvStore的另一个名字
 */
public class StorageUtils {

    public static int getInt(String key) {
        return MmkvStore.getInt(key);
    }
}
