package com.zentetor.test.module.login.validate;

import android.text.TextUtils;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.common_server.bean.PersonBean;

/**
 * Description:用户信息本地存储
 */

public class UserInfoSaver {

    private static final String TAG = UserInfoSaver.class.getSimpleName();


    /**
     * Writes the profile into MmkvStore keys. A null data writes nothing and leaves earlier values
     * in place.
     */
    public static void saveUserInfo(PersonBean.DataBean data) {
        if (data != null) {
            MmkvStore.put("BIRTHDAY", data.getBirthday());
            MmkvStore.put("USER_AREA", data.getArea());
            MmkvStore.put("TEL", data.getTelphone());
            MmkvStore.put("MEMBER_SIGN", data.getMember_sign());
            MmkvStore.put("INVITATION_CODE", data.getInvite_code());

            MmkvStore.put("USER_ID", data.getUserId());
            MmkvStore.put("GROUP_ID", data.getGroupId());
            MmkvStore.put("USER_PHOTO", data.getImgUrl());
            MmkvStore.put("USER_BALANCE", data.getBalance());
            MmkvStore.put("USER_NAME", data.getName());
            MmkvStore.put("USER_SEX", data.getSex());
            MmkvStore.put("REGISTER_DAYS", data.getRegister_day());
            MmkvStore.put("BALANCE", data.getBalance());

            if (data.isBindWeChat() == 1) {
                MmkvStore.put("IS_BIND_WECHAT", true);
            } else {
                MmkvStore.put("IS_BIND_WECHAT", false);
            }

            // INVITATION is true when the user has a parent id or at least one disciple.
            if (!TextUtils.isEmpty(data.getParent_id()) || data.getDisciple_count() > 0) {
                MmkvStore.put("INVITATION", true);
            } else {
                MmkvStore.put("INVITATION", false);
            }

            // WECHAT_NAME and QQ_NAME are written only when the matching openid is non-empty.
            if (TextUtils.isEmpty(data.getWechat_openid())) {
                MmkvStore.put("IS_BIND_WECHAT_LOGIN", false);
            } else {
                MmkvStore.put("IS_BIND_WECHAT_LOGIN", true);
                MmkvStore.put("WECHAT_NAME", data.getWechat_nickname());
            }
            if (TextUtils.isEmpty(data.getQq_openid())) {
                MmkvStore.put("IS_BIND_QQ_LOGIN", false);
            } else {
                MmkvStore.put("IS_BIND_QQ_LOGIN", true);
                MmkvStore.put("QQ_NAME", data.getQq_nickname());
            }
            // Written last, after every profile key has been stored.
            MmkvStore.put("USER_IS_LOGIN", true);
        }
    }
}
