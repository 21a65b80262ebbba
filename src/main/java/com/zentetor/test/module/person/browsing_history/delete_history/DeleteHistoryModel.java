/*
 * Sends one request that deletes browsing-history entries and routes the reply back to the caller.
 * requestDelete stores the callback, builds a signed parameter map and hands it to RequestManager.
 * The response handlers read the stored view field, and detach clears that field, so a reply that
 * arrives after detaching is dropped.
 */
package com.zentetor.test.module.person.browsing_history.delete_history;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DeleteHistoryBean;

import java.util.HashMap;
import java.util.Map;

public class DeleteHistoryModel extends AbstractDetachable implements DeleteHistoryContract.DeleteHistoryViews {

    private DeleteHistoryContract.DeleteHistoryViews.DeleteHistoryView view;

    /**
     * historyIds is one comma-joined string such as "3,7,9". The shared params are copied in
     * first, so the fixed keys put below replace any common key with the same name.
     */
    public void requestDelete(int userId, String historyIds, Map<String, Object> params, DeleteHistoryContract.DeleteHistoryViews.DeleteHistoryView view) {
        this.view = view;
        Map<String, Object> deleteParams = new HashMap<>(5);
        deleteParams.putAll(params);

        deleteParams.put("user_id", userId);
        deleteParams.put("history_ids", historyIds);
        // The signature is computed before "token" is put, so the token is not part of what it
        // signs.
        String sign = SignUtil.signSha1(deleteParams);
        deleteParams.put("token", sign);

        RequestManager.getInstance().request("user/history/delete", deleteParams, new ResultCallback<DeleteHistoryBean>() {
            @Override
            public void onSuccess(DeleteHistoryBean response) {
                if (DeleteHistoryModel.this.view != null) {
                    // Code 1 means success. Every other code goes to onRequestError with the
                    // server's code and message, while onFailure carries only a text message.
                    switch (response.getCode()) {
                        case 1:
                            DeleteHistoryModel.this.view.onDeleteSuccess(response.getData());
                            break;
                        default:
                            DeleteHistoryModel.this.view.onRequestError(response.getCode(), response.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (DeleteHistoryModel.this.view != null) DeleteHistoryModel.this.view.onDeleteError(errorMsg);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.view = null;
    }

}
