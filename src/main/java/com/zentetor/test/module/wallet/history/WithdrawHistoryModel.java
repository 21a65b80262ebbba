/*
 * Requests one page of the current user's withdraw history from the server and reports the result
 * to a presenter. requestHistory stores the callback, builds a signed parameter map and sends a
 * withdrawHistory request. detach clears the callback, and both response paths check it for null,
 * so late answers are dropped.
 */
package com.zentetor.test.module.wallet.history;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.WithdrawHistoryBean;

import java.util.HashMap;
import java.util.Map;

public class WithdrawHistoryModel extends DefaultDetachable implements WithdrawHistoryContract.WithdrawHistoryCallbacks {

    private WithdrawHistoryContract.WithdrawHistoryCallbacks.WithdrawHistoryCallback callback;

    public void requestHistory(Map<String, Object> commonParams, int pageNum, WithdrawHistoryContract.WithdrawHistoryCallbacks.WithdrawHistoryCallback callback) {
        this.callback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(17);
        // Pages hold a fixed ten entries, and the user id is read from MMKV storage under USER_ID.
        // The common parameters are added after these, so a common key with the same name
        // overwrites them.
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.putAll(commonParams);
        params.put("timestamp", timestamp);
        // Signing happens after the timestamp is in and before the token is added, so the token is
        // not part of its own input.
        String signSha1 = SignUtil.signSha1(params);
        params.put("token", signSha1);

        RequestManager.getInstance().request(
                "withdrawHistory", params, new ResultCallback<WithdrawHistoryBean>() {
                    @Override
                    public void onSuccess(WithdrawHistoryBean response) {
                        if (WithdrawHistoryModel.this.callback != null) {
                            switch (response.getCode()) {
                                case 1:
                                    WithdrawHistoryModel.this.callback.onHistorySuccess(response.getData());
                                    break;
                                default:
                                    // A server code other than 1 goes to the generic
                                    // onRequestError with that code. A transport failure goes
                                    // instead to onHistoryError with the error text.
                                    WithdrawHistoryModel.this.callback.onRequestError(response.getCode(), response.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (WithdrawHistoryModel.this.callback != null) {
                            WithdrawHistoryModel.this.callback.onHistoryError(error);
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
