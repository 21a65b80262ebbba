/*
 * Treats the profile as complete only when phone, area, birthday, photo, sex and name are all
 * non-empty. TextUtils.isEmpty counts null as empty, so keys that fall back to null read as
 * incomplete.
 */
package com.zentetor.test.module.person;

import android.text.TextUtils;

import com.example.fansonlib.storage.MmkvStore;

public class ProfileCompleteChecker {
    public static boolean isProfileComplete() {
        return !TextUtils.isEmpty(MmkvStore.getString("TEL")) // 手机号
                && !TextUtils.isEmpty(MmkvStore.getString("USER_AREA")) // 地址
                && !TextUtils.isEmpty(MmkvStore.getString("BIRTHDAY")) // 生日
                && !TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_PHOTO", null)) // 头像
                && !TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_SEX", null)) // 性别
                && !TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_NAME", null)); // 昵称
    }
}
