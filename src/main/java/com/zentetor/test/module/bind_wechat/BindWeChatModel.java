/*
 * Sends the signed bindWechat request and reports its outcome to the callback passed in. The
 * parameters are the code, the stored USER_ID, a millisecond timestamp and the presenter's common
 * params, plus a token that SignUtil.signSha1 computes over all of them. A response with code 1
 * counts as success and stores IS_BIND_WECHAT; any other code, or a network failure, becomes
 * onError. detach drops the callback, so responses that arrive later are ignored.
 */
package com.zentetor.test.module.bind_wechat;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.BindWeChatBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：装载数据（网络加载）
 */
public class BindWeChatModel extends DefaultDetachable implements BindWeChatContract.BindWeChatPresenterContract {

    private BindWeChatPresenterCallbacks callback;

    public void requestBind(String verifyCode, Map<String, Object> commonParams, BindWeChatPresenterCallbacks presenter) {
        this.callback = presenter;

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(11);
        params.put("wechat_code", verifyCode);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timestamp);
        // These are added after the model's own keys, so a common param with the same name
        // replaces the model's value.
        params.putAll(commonParams);
        // The token is computed from the map before it is put in, so it covers every other
        // parameter but not itself.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("bindWechat", params, new ResultCallback<BindWeChatBean>() {
            @Override
            public void onSuccess(BindWeChatBean bean) {
                if (callback != null) {
                    int code = bean.getCode();
                    switch (code) {
                        case 1:
                            callback.onSuccess();
                            MmkvStore.putBoolean("IS_BIND_WECHAT",true);
                            break;
                        default:
                            callback.onError(bean.getMessage());

                            break;
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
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
