/*
 * Sends the sign-up request. It merges the shared request parameters with the form values, hashes
 * the password, stamps and signs the map, then posts it. The reply is turned into a success,
 * server-error or failure callback. The callback is kept in one field, so detach cuts off
 * responses that are still pending.
 */
package com.zentetor.test.module.login.register;

import android.text.TextUtils;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterModelImpl extends DefaultDetachable implements  RegisterContract.RegisterModel{

    /**
     * Only one callback is held, so a second request replaces the first one's receiver, and detach
     * clears it.
     */
    private RegisterContract.RegisterModel.RegisterCallback callback;
    public void requestRegister(String phone, String password, String cid, String yourInviteCode, String verificationCode, String inviteCode, Map<String, Object> commonParams, RegisterContract.RegisterModel.RegisterCallback callback) {
        this.callback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>(19);
        // Common parameters go in first, so any of them with a fixed key such as "tel" is
        // overwritten by the form value.
        map.putAll(commonParams);
        map.put("tel", phone);
        map.put("cid", cid);
        // Only the MD5 digest of the password is sent, never the plain text.
        map.put("password", SignUtil.md5(password));
        map.put("verification", verificationCode);
        // A null or empty invite code is sent as an empty "sharecode" rather than being left out.
        if (TextUtils.isEmpty(yourInviteCode)) {
            map.put("sharecode", "");
        } else {
            map.put("sharecode", yourInviteCode);
        }
        map.put("timestamp", timestamp);
        // The signature covers every entry, including the timestamp, and is computed before
        // "token" is added, so the token itself is not signed.
        String token = SignUtil.signSha1(map);
        map.put("token", token);
        RequestManager.getInstance().request("register", map, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (RegisterModelImpl.this.callback != null) {
                    // Only code 1 counts as success; any other code, together with the server's
                    // message, goes to onServerError.
                    switch (dataNullBean.getCode()) {
                        case 1:
                            RegisterModelImpl.this.callback.onSuccess(dataNullBean.getData());
                            break;
                        default:
                            RegisterModelImpl.this.callback.onServerError(dataNullBean.getCode(), dataNullBean.getMsg());
                            break;
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (RegisterModelImpl.this.callback != null) {
                    RegisterModelImpl.this.callback.onFailure(msg);
                }

            }
        });
    }


    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
