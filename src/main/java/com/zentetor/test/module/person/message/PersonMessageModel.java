/*
 * Sends the message-list request and the mark-as-read request. Each is built from the common
 * parameters plus the user id and signed into a token. Only loadMessages stores a callback. Its
 * handler reports code 1 as success with the whole bean, other codes through onFail and transport
 * errors through onLoadError. markMessageRead ignores the response body, but its transport errors
 * reuse whichever callback loadMessages last stored. detach clears that callback.
 */
package com.zentetor.test.module.person.message;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.PersonMessageBean;

import java.util.HashMap;
import java.util.Map;

public class PersonMessageModel extends AbstractDetachable implements PersonMessageContract.PersonMessageCallbacks {
    /**
     * Set only by loadMessages and shared with markMessageRead's failure handler.
     */
    private PersonMessageContract.PersonMessageCallbacks.PersonMessageCallback callback;

    public void loadMessages(int mUserId, Map<String, Object> commonParams, PersonMessageContract.PersonMessageCallbacks.PersonMessageCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", mUserId);
        // The token is computed after user_id is added so it covers the common parameters and the
        // user id.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("message/getInform", params, new ResultCallback<PersonMessageBean>() {
            @Override
            public void onSuccess(PersonMessageBean bean) {
                if (PersonMessageModel.this.callback != null) {
                    switch (bean.getCode()) {
                        case 1:
                            // The whole bean is passed on, not just its data;
                            // PersonMessageViewModel unwraps it.
                            PersonMessageModel.this.callback.onLoadSuccess(bean);
                            break;
                        default:
                            // Any code other than 1 goes to the inherited onFail with the server
                            // message, while onLoadError is kept for transport failures.
                            PersonMessageModel.this.callback.onFail(bean.getCode(), bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (PersonMessageModel.this.callback != null) {
                    PersonMessageModel.this.callback.onLoadError(errorMsg);
                }
            }
        });
    }

    /**
     * Takes no callback. If loadMessages was never called or the model is detached, callback is
     * null and a failure here reports nothing.
     */
    public void markMessageRead(int mUserId, int inId, Map<String, Object> commonParams) {
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", mUserId);
        // The inId argument is sent under the key type.
        params.put("type", inId);
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("income/readMessage", params, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                switch (bean.getCode()) {
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport errors here are reported through onLoadError, the same path as a
                // failed message load.
                if (callback != null) {
                    callback.onLoadError(errorMsg);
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
