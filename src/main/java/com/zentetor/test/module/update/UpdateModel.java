/*
 * Asks the server for the newest app version and sorts the answer for a presenter. requestVersion
 * stores the callback, builds a signed parameter map and sends a checkVersion request. The
 * asynchronous answer becomes one of three results: update available, no update, or error. detach
 * clears the stored callback, and both response paths check it for null first, so answers arriving
 * after detach are ignored.
 */
package com.zentetor.test.module.update;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.utils.log.AppLogger;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CheckVersionBean;

import java.util.HashMap;
import java.util.Map;

public class UpdateModel extends DefaultDetachable implements CheckUpdateContract.UpdateCallbacks {
    private static final String TAG = UpdateModel.class.getSimpleName();
    private CheckUpdateContract.UpdateCallbacks.UpdateCallback callback;

    public void requestVersion(Map<String, Object> commonParams, final int versionCode, final CheckUpdateContract.UpdateCallbacks.UpdateCallback callback) {

        // The callback is kept in a field rather than captured so that detach can cut off a
        // pending answer. A second call replaces the callback of an earlier one.
        this.callback = callback;

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(15);
        params.putAll(commonParams);
        params.put("timestamp", timestamp);
        // The signature covers the common parameters plus the timestamp. The token is added after
        // signing, so it is not part of its own input.
        String signSha1 = SignUtil.signSha1(params);
        params.put("token", signSha1);

        RequestManager.getInstance().request(
                "checkVersion", params, new ResultCallback<CheckVersionBean>() {
                    @Override
                    public void onSuccess(CheckVersionBean response) {
                        if (UpdateModel.this.callback == null) {
                            return;
                        }
                        switch (response.getCode()) {
                            // Only code 1 has its data read. The strict less-than means an equal
                            // version reports no update: installed 12 against server 12 calls
                            // onNoUpdate. Any other code sends the server message to
                            // onUpdateError.
                            case 1:
                                // the server holds a newer version than the installed one
                                if (versionCode < response.getData().getVersionCode()) {
                                    UpdateModel.this.callback.onUpdateAvailable(response.getData().isIsForce(),
                                            response.getData().getDescribe(), response.getData().getDownloadUrl());
                                } else {
                                    UpdateModel.this.callback.onNoUpdate();
                                }
                                break;
                            default:
                                UpdateModel.this.callback.onUpdateError(response.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        AppLogger.getInstance().error("check version failure. " + error);
                        if (UpdateModel.this.callback != null) {
                            UpdateModel.this.callback.onUpdateError(error);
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
