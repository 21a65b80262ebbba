/*
 * Builds the signed password reset request and sends it through RequestManager as "findPassword".
 * It turns each response into one call on the stored Callback2, either success data or an error
 * code, and sends transport failures to onFailure.
 */
package com.zentetor.test.module.login.find_password;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码的 Model
 */
public class FindPasswordModel extends DefaultDetachable implements FindPasswordContract.Model {
    /**
     * Holds the caller from the latest resetPassword call; detach clears it, so any response that
     * arrives afterwards is dropped.
     */
    private Callback2 callback;

    public void resetPassword(String phoneNumber, String psw, String smsVerifyCode, Map<String, Object> settingsCommonParams, Callback2 callback) {
        this.callback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Holds four fields, then the common params, then the token.
        Map<String, Object> map = new HashMap<>(12);
        map.put("tel", phoneNumber);
        // The password is sent as its MD5 hash, never as plain text.
        map.put("password", SignUtil.md5(psw));
        map.put("verification", smsVerifyCode);
        map.put("timestamp", timestamp);
        // The common params are merged after the four fixed fields, so a common param with the
        // same key replaces the fixed value.
        map.putAll(settingsCommonParams);
        // The token is computed over every entry already in the map and added last, so the token
        // itself is never part of what gets signed.
        map.put("token", SignUtil.signSha1(map));

        RequestManager.getInstance().request(
                "findPassword",
                map,
                new ResultCallback<DataNullBean>() {
                    @Override
                    public void onSuccess(DataNullBean response) {
                        if (FindPasswordModel.this.callback != null) {
                            // Only code 1 counts as success; any other code, for example 0, goes
                            // to onError2 with the server's code and message.
                            switch (response.getCode()) {
                                case 1:
                                    FindPasswordModel.this.callback.onSuccess(response.getData());
                                    break;
                                default:
                                    FindPasswordModel.this.callback.onError2(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (FindPasswordModel.this.callback != null) {
                            FindPasswordModel.this.callback.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Clears the callback after the base detach.
        super.detach();
        callback = null;
    }
}
