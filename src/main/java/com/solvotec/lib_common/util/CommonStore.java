package com.solvotec.lib_common.util;

import com.example.fansonlib.storage.MmkvStore;

/**
 * 通用的键值存储，保存在MmkvStore中
 */
public class CommonStore {

    private static final CommonStore INSTANCE = new CommonStore();

    public static CommonStore getInstance() {
        return INSTANCE;
    }

    public void save(String key, String value) {
        MmkvStore.putString(key, value);
    }
}
