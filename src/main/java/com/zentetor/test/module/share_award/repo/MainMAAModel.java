/*
 * Fetches apprentice data for the current user with the getAppreticeData request and reports the
 * outcome through a PresenterCallback kept in a field. loadApprentices merges the caller's
 * parameters with the stored user id and a millisecond timestamp, signs the map and routes the
 * parsed response by its code. detach clears the callback, so replies that arrive afterwards are
 * dropped.
 */
package com.zentetor.test.module.share_award.repo;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MainApprenticeBean;

import java.util.HashMap;
import java.util.Map;

public class MainMAAModel extends DefaultDetachable implements MainMAAContract.PresenterCallbacks {

    private PresenterCallback callback;

    /**
     * Each call replaces the stored callback, so if two loads are in flight both replies go to the
     * latest callback.
     */
    public void loadApprentices(Map<String, Object> map, PresenterCallback hybridCallback) {
        callback = hybridCallback;
        String timestamp = String.valueOf(System.currentTimeMillis());//当前时间戳
        Map<String, Object> mapAll = new HashMap<>(14);
        mapAll.putAll(map);
        mapAll.put("user_id", MmkvStore.getInt("USER_ID"));
        mapAll.put("timestamp", timestamp);
        // The token is computed before it is put in the map, so it signs every other parameter but
        // not itself.
        String token = SignUtil.signSha1(mapAll);
        mapAll.put("token", token);
        RequestManager.getInstance().request("getAppreticeData", mapAll, new ResultCallback<MainApprenticeBean>() {
            @Override
            public void onSuccess(MainApprenticeBean user) {
                if (callback != null) {
                    // Code 1 carries data; any other code goes to onCodeError along with the
                    // server message.
                    switch (user.getCode()) {
                        case 1:
                            callback.onDataLoaded(user.getData());
                            break;
                        default:
                            callback.onCodeError(user.getCode(), user.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (callback != null) {
                    callback.onLoadFailed(errorMessage);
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
