/*
 * Builds and sends the bind-account request and reports the result to a callback. The caller's
 * common params are merged with the phone, hashed password, code, third-party details and client
 * id, and a token is signed over them. Code 1 saves the returned user and then reports success;
 * other codes and network failures take separate error paths.
 */
package com.zentetor.test.module.login.bind_account;

import android.text.TextUtils;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.module.login.validate.UserInfoSaver;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:第三方-绑定手机号Model
 */

public class BindAccountModel extends AbstractDetachable implements BindAccountContract.BindAccountPresenterContract {

    /**
     * Replaced on each request and cleared by detach, so any response that arrives later does
     * nothing.
     */
    private BindAccountPresenterView presenterCallback;

    public void requestBindAccount(String tel, String password, String verifyCode,
                                   String type, String openId, String name,
                                   String shareCode, String imgUrl, String cid, Map<String, Object> params,
                                   BindAccountPresenterView presenterView) {
        //设置CallBack
        this.presenterCallback = presenterView;
        //添加参数
        Map<String, Object> map = new HashMap<>(26);
        //添加基本参数
        map.putAll(params);
        map.put("tel", tel);
        // Only the MD5 of the password is sent.
        map.put("password", SignUtil.md5(password));
        map.put("verification", verifyCode);
        map.put("type", type);
        map.put("cid", cid);
        map.put("openid", openId);
        map.put("name", name);
        // TextUtils.isEmpty also covers null, so a missing share code is sent as an empty string
        // rather than null.
        if (TextUtils.isEmpty(shareCode)) {
            map.put("sharecode", "");
        } else {
            map.put("sharecode", shareCode);
        }
        map.put("img_url", imgUrl);
        // Signed after every other key is put, since the signature covers the map as it is at this
        // point.
        map.put("token", SignUtil.signSha1(map));

        //开启网络请求
        RequestManager.getInstance().request("login/bind_account", map, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean bean) {
                if (presenterCallback != null) {
                    switch (bean.getCode()) {
                        case 1:
                            // User data is stored before onBindSuccess is called.
                            UserInfoSaver.saveUserInfo(bean.getData());
                            presenterCallback.onBindSuccess(bean.getData());
                            break;
                        default:
                            presenterCallback.onServerError(bean.getCode(), bean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (presenterCallback != null) {
                    presenterCallback.onBindError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        presenterCallback = null;
    }
}
