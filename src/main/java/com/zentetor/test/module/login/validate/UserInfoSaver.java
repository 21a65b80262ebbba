/*
 * Writes the logged-in user's profile from a server reply into MmkvStore keys that other screens
 * read, such as USER_ID used by the auto-login request. Flags are derived from the reply, and
 * USER_IS_LOGIN is set last. Null data writes nothing.
 */
package com.zentetor.test.module.login.validate;

import android.text.TextUtils;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.common_server.bean.PersonBean;

/**
 * Description:用户信息本地存储
 */

public class UserInfoSaver {

    private static final String TAG = UserInfoSaver.class.getSimpleName();


    public static void saveUserInfo(PersonBean.DataBean data) {
        if (data != null) {
            MmkvStore.putString("BIRTHDAY", data.getBirthday());
            MmkvStore.putString("USER_AREA", data.getArea());
            MmkvStore.putString("TEL", data.getTelphone());
            MmkvStore.putString("MEMBER_SIGN", data.getMember_sign());
            MmkvStore.putString("INVITATION_CODE", data.getInvite_code());

            MmkvStore.putInt("USER_ID", data.getUserId());
            MmkvStore.putInt("GROUP_ID", data.getGroupId());
            MmkvStore.putString("USER_PHOTO", data.getImgUrl());
            // The balance is written under both USER_BALANCE and BALANCE.
            MmkvStore.putInt("USER_BALANCE", data.getBalance());
            MmkvStore.putString("USER_NAME", data.getName());
            MmkvStore.putString("USER_SEX", data.getSex());
            MmkvStore.putInt("REGISTER_DAYS", data.getRegister_day());
            MmkvStore.putInt("BALANCE", data.getBalance());

            // The reply uses an int here; only 1 counts as bound.
            if (data.isBindWeChat() == 1) {
                MmkvStore.putBoolean("IS_BIND_WECHAT", true);
            } else {
                MmkvStore.putBoolean("IS_BIND_WECHAT", false);
            }

            // The user is marked as invited when they have a parent id or at least one disciple.
            if (!TextUtils.isEmpty(data.getParent_id()) || data.getDisciple_count() > 0) {
                MmkvStore.putBoolean("INVITATION", true);
            } else {
                MmkvStore.putBoolean("INVITATION", false);
            }

            // The WeChat name is written only when an open id is present; otherwise the previously
            // stored name is left as is.
            if (TextUtils.isEmpty(data.getWechat_openid())) {
                MmkvStore.putBoolean("IS_BIND_WECHAT_LOGIN", false);
            } else {
                MmkvStore.putBoolean("IS_BIND_WECHAT_LOGIN", true);
                MmkvStore.putString("WECHAT_NAME", data.getWechat_nickname());
            }
            // QQ follows the same rule as WeChat.
            if (TextUtils.isEmpty(data.getQq_openid())) {
                MmkvStore.putBoolean("IS_BIND_QQ_LOGIN", false);
            } else {
                MmkvStore.putBoolean("IS_BIND_QQ_LOGIN", true);
                MmkvStore.putString("QQ_NAME", data.getQq_nickname());
            }
            MmkvStore.putBoolean("USER_IS_LOGIN", true);
        }
    }
}
