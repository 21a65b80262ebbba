/*
 * Sends the auto-login request and routes the server's reply to a presenter callback. The request
 * map merges the caller's common params with the stored user id, the client id and a timestamp,
 * then adds a token signed over those entries. The callback is kept in a field so that detach can
 * drop it, and any response that arrives after that is ignored.
 */
package com.zentetor.test.module.login.auto_login;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.module.login.validate.UserInfoSaver;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:自动登录Model
 */

public class AutoLoginModel extends DefaultDetachable implements AutoLoginContract.AutoLoginPresenterContract {

    private static final String TAG = AutoLoginModel.class.getSimpleName();
    /**
     * Set by each requestAutoLogin call and cleared by detach; every response branch checks it for
     * null first.
     */
    private AutoLoginPresenterView presenterView;

    public void requestAutoLogin(String cid, Map<String, Object> params, AutoLoginPresenterView presenterView) {
        //设置CallBack
        this.presenterView = presenterView;
        //添加参数
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>(18);
        //添加基本参数
        map.putAll(params);
        map.put("user_id", MmkvStore.getInt("USER_ID"));
        map.put("cid", cid);
        map.put("timestamp", timestamp);
        // The signature is taken from the map as filled so far, so the token goes in after all
        // other entries.
        map.put("token", SignUtil.signSha1(map));

        //开启网络请求
        RequestManager.getInstance().request("guest", map, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean bean) {
                if (AutoLoginModel.this.presenterView != null) {
                    // Code 1 is success and 536 is reported as an expired session; any other code
                    // passes the server message on as an error.
                    switch (bean.getCode()) {
                        case 1:
                            AutoLoginModel.this.presenterView.onLoginSuccess(bean.getData());
                            // Saving happens only after the success callback has returned.
                            UserInfoSaver.saveUserInfo(bean.getData());
                            break;
                        case 536:
                            AutoLoginModel.this.presenterView.onSessionExpired();
                            break;
                        default:
                            AutoLoginModel.this.presenterView.onLoginError(bean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (AutoLoginModel.this.presenterView != null) {
                    AutoLoginModel.this.presenterView.onLoginError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        presenterView = null;
    }
}
