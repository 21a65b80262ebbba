/*
 * Performs the two sign-in requests, signInList and clickSignIn, and reports each through its own
 * callback field. Each request merges the caller's parameters with the stored user id, a
 * millisecond timestamp and request-specific values. It then signs the map with SignUtil.signSha1
 * and adds the result as token. Only code 1 counts as success, and detach nulls both callbacks so
 * later responses go nowhere.
 */
package com.zentetor.test.module.sign_in;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.ClickSignInBean;
import com.zentetor.common_server.bean.SignInDataBean;

import java.util.HashMap;
import java.util.Map;

public class SignInModel extends DefaultDetachable implements SignInContract.ModelCallbacks {

    /**
     * Separate fields let a list load and a click be in flight together without one overwriting
     * the other's callback; a second call of the same kind does replace it.
     */
    private ListCallback listListener;
    private ClickCallback clickListener;

    public void loadSignInList(Map<String, Object> map, ListCallback hybridCallback) {
        listListener = hybridCallback;
        String timestamp = String.valueOf(System.currentTimeMillis());//当前时间戳
        Map<String, Object> mapAll = new HashMap<>(11);
        mapAll.putAll(map);
        mapAll.put("user_id", MmkvStore.getInt("USER_ID"));
        // The list request also carries the stored group id, which the click request does not.
        mapAll.put("group_id", MmkvStore.getInt("GROUP_ID"));
        mapAll.put("timestamp", timestamp);
        // Signed before the token is added, so the token covers user_id, group_id, timestamp and
        // the caller's entries, but not itself.
        String token = SignUtil.signSha1(mapAll);
        mapAll.put("token", token);
        RequestManager.getInstance().request("signInList", mapAll, new ResultCallback<SignInDataBean>() {
            @Override
            public void onSuccess(SignInDataBean user) {
                if (listListener != null) {
                    // Unlike MainMAAModel, a non-1 code here ends in onListFailed with the server
                    // message rather than in onCodeError.
                    switch (user.getCode()) {
                        case 1:
                            listListener.onListSuccess(user.getData());
                            break;
                        default:
                            listListener.onListFailed(user.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listListener != null) {
                    listListener.onListFailed(errorMessage);
                }
            }
        });
    }

    public void clickSignIn(int day, Map<String, Object> map, ClickCallback hybridCallback) {
        clickListener = hybridCallback;
        String timestamp = String.valueOf(System.currentTimeMillis());//当前时间戳
        Map<String, Object> mapAll = new HashMap<>(13);
        mapAll.putAll(map);
        mapAll.put("user_id", MmkvStore.getInt("USER_ID"));
        // day is the 1-based value from the adapter, for example 7 for the last cell, and it is
        // part of the signed data.
        mapAll.put("day", day);
        mapAll.put("timestamp", timestamp);
        String token = SignUtil.signSha1(mapAll);
        mapAll.put("token", token);
        mapAll.putAll(map);
        RequestManager.getInstance().request("clickSignIn", mapAll, new ResultCallback<ClickSignInBean>() {
            @Override
            public void onSuccess(ClickSignInBean user) {
                if (clickListener != null) {
                    // Code 538 and every other non-1 code both end in onClickFailed with the
                    // server message.
                    switch (user.getCode()) {
                        case 1:
                            clickListener.onClickSuccess(user.getData());
                            break;
                        case 538:
                            clickListener.onClickFailed(user.getMessage());
                            break;
                        default:
                            clickListener.onClickFailed(user.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (clickListener != null) {
                    clickListener.onClickFailed(errorMessage);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        listListener = null;
        clickListener = null;
    }
}
