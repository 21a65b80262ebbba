/*
 * Requests an SMS code for a phone number and purpose. It builds a small map of phone, purpose and
 * timestamp, signs it, and posts it. The reply is turned into callbacks in the same way as the
 * register model, and detach clears the stored callback so late replies are ignored.
 */
package com.zentetor.test.module.login.verification;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 短信验证码实现
 */
public class VerificationModelImpl extends DefaultDetachable implements VerificationContract.VerificationModel{
    public VerificationModelImpl() {

    }

    /**
     * Holds the single current receiver; each fetch replaces it and detach nulls it.
     */
    private VerificationContract.VerificationModel.VerificationCallback callback;
    public void fetchVerificationCode(String phone, String act, VerificationContract.VerificationModel.VerificationCallback callback) {
        this.callback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Unlike the register request, no common parameters are added; only tel, act, timestamp
        // and the token are sent.
        Map<String, Object> map = new HashMap<>(4);
        map.put("tel", phone);
        map.put("act", act);
        map.put("timestamp", timestamp);
        // The token is computed over tel, act and timestamp before being added to the map.
        String token = SignUtil.signSha1(map);
        map.put("token", token);
        RequestManager.getInstance().request("getVerificationCode", map, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (VerificationModelImpl.this.callback != null) {
                    // Code 1 means the code was sent; any other code is forwarded with the
                    // server's message.
                    switch (dataNullBean.getCode()) {
                        case 1:
                            VerificationModelImpl.this.callback.onSuccess(dataNullBean.getData());
                            break;
                        default:
                            VerificationModelImpl.this.callback.onServerError(dataNullBean.getCode(), dataNullBean.getMsg());
                            break;
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (VerificationModelImpl.this.callback != null) {
                    VerificationModelImpl.this.callback.onFailure(msg);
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
