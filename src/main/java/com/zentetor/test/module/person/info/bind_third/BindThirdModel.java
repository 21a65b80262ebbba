/*
 * Sends the third-party account binding request and routes its outcome to one stored callback.
 * bind merges the common parameters with the binding fields, signs the map into a token and posts
 * it. The response handler chooses success or failure from the response code. detach clears the
 * callback, so any response that arrives afterwards is dropped.
 */
package com.zentetor.test.module.person.info.bind_third;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.BindThirdBean;

import java.util.HashMap;
import java.util.Map;

public class BindThirdModel extends AbstractDetachable implements BindThirdContract.BindThirdCallbacks {
    /**
     * Only the latest caller's callback is kept, and the handlers read it when the response
     * arrives. If bind runs twice before the first reply, both replies go to the second caller.
     */
    private BindThirdContract.BindThirdCallbacks.BindThirdCallback callback;

    public void bind(int userId, String type, String from, String openid, String name, String imgUrl, Map<String, Object> commonParams, BindThirdContract.BindThirdCallbacks.BindThirdCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(22);
        // Common parameters go in first, so the binding fields below overwrite any common key of
        // the same name.
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("type", type);
        params.put("act", from);
        params.put("openid", openid);
        params.put("name", name);
        params.put("img_url", imgUrl);
        // Must stay after every other put: signSha1 only sees the map as it stands here, so a key
        // added later would not be part of the token.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("person/bind_third", params, new ResultCallback<BindThirdBean>() {
            @Override
            public void onSuccess(BindThirdBean bean) {
                if (BindThirdModel.this.callback != null) {
                    // Code 1 means success. Any other code, e.g. 0, goes to the inherited onFail
                    // with the server message. onBindError is only reached from onFailure below.
                    switch (bean.getCode()) {
                        case 1:
                            BindThirdModel.this.callback.onBindSuccess(bean.getData());
                            break;
                        default:
                            BindThirdModel.this.callback.onFail(bean.getCode(), bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (BindThirdModel.this.callback != null) {
                    BindThirdModel.this.callback.onBindError(errorMsg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // With the callback cleared, the null checks in both response handlers skip delivery once
        // the owner is detached.
        callback = null;
    }


}
