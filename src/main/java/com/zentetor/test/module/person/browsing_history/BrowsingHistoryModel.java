/*
 * Requests one page of browsing history from the user/history/get endpoint and reports the result
 * to a ModelCallback. requestHistory stores the callback in a field that the response handlers
 * share. detach clears that field, so responses that arrive afterwards are dropped.
 */
package com.zentetor.test.module.person.browsing_history;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.BrowsingHistoryBean;

import java.util.HashMap;
import java.util.Map;

public class BrowsingHistoryModel extends AbstractDetachable implements BrowsingHistoryContract.Model {
    private ModelCallback callback;

    public void requestHistory(int userid, int pageSize, int page, Map<String, Object> commonParams, ModelCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(18);
        // The common parameters go in first, so user_id, page_size and page_num override any
        // entries with the same names.
        params.putAll(commonParams);
        params.put("user_id",userid);
        params.put("page_size", pageSize);
        params.put("page_num", page);
        // The token is signed over every parameter added so far; anything put in after this line
        // is not covered by it.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("user/history/get", params, new ResultCallback<BrowsingHistoryBean>() {
            @Override
            public void onSuccess(BrowsingHistoryBean result) {
                if (BrowsingHistoryModel.this.callback != null) {
                    // Response code 1 delivers the data. Any other code goes to onRequestError
                    // with the server's code and message, and transport failures go to onError.
                    switch (result.getCode()) {
                        case 1:
                            BrowsingHistoryModel.this.callback.onHistoryLoaded(result.getData());
                            break;
                        default:
                            BrowsingHistoryModel.this.callback.onRequestError(result.getCode(),result.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (BrowsingHistoryModel.this.callback != null) {
                    BrowsingHistoryModel.this.callback.onError(errorMsg);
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
