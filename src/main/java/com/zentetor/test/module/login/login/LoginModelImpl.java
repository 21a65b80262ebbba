/*
 * Builds signed login requests for phone-and-password, WeChat and QQ login and maps each server
 * code onto ModelCallback. Each method copies the caller's params, adds its own fields and a
 * millisecond timestamp, then signs the map into "token" last. Code 1 saves the user, reports
 * success and records an analytics sign-in. Code 511 on the phone path becomes a login error, and
 * 513 on the third-party paths becomes onAccountNotBound. Any other code goes to onError2.
 */
package com.zentetor.test.module.login.login;

import android.text.TextUtils;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.module.login.validate.UserInfoSaver;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImpl extends DefaultDetachable implements LoginContract.Model {

    private static final String TAG = LoginModelImpl.class.getSimpleName();

    /**
     * Shared by all three methods and replaced on each call, so a response that arrives after a
     * newer call reports to the newer callback; detach sets it to null.
     */
    private ModelCallback callback;//Presenter层回调

    public void login(final String username, String password, String deviceId, Map<String,Object>requestParams, ModelCallback callback) {
        this.callback = callback;
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(18);
        // Copied first, so the fixed keys put below override any same-named keys in requestParams.
        params.putAll(requestParams);
        params.put("tel", username);
        params.put("cid", deviceId);
        // Only the MD5 digest of the password is sent, not the password itself.
        params.put("password", SignUtil.md5(password));
        params.put("timestamp", time);
        // The token is computed last over every entry, including the timestamp; a key added after
        // this line would not be covered by the signature.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("login", params, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean data) {
                if (LoginModelImpl.this.callback != null) {
                    switch (data.getCode()){
                        case 1:
                            // The user is saved locally before the callback fires, so the screen
                            // it opens can read the stored data.
                            UserInfoSaver.saveUserInfo(data.getData());//保存用户数据到本地
                            LoginModelImpl.this.callback.onLoginSuccess(data.getData());
                            MobclickAgent.onProfileSignIn(String.valueOf(data.getData().getUserId()));
                            break;
                        // 511 goes to onLoginError with the server's message, which the activity
                        // shows as a toast.
                        case 511:
                            LoginModelImpl.this.callback.onLoginError(data.getMsg());
                            break;
                        default:
                            // Any other code goes to onError2 with both code and message instead
                            // of onLoginError.
                            LoginModelImpl.this.callback.onError2(data.getCode(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                // A transport failure is reported as a login error, the same as code 511.
                if (LoginModelImpl.this.callback != null) {
                    LoginModelImpl.this.callback.onLoginError(errorInfo);
                }
            }

        });
    }

    /**
     * 微信登录
     */
    public void loginByWechat(String openId, String name, String shareCode, String portraitUrl, String deviceId,Map<String,Object>requestParams, ModelCallback callback) {
        this.callback = callback;
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(20);
        params.putAll(requestParams);
        params.put("cid", deviceId);
        params.put("openid", openId);
        params.put("name", name);
        // A null or empty share code is sent as an empty string, so the "sharecode" key is always
        // present in the signed map.
        if (TextUtils.isEmpty(shareCode)){
            params.put("sharecode","");
        }else {
            params.put("sharecode", shareCode);
        }
        params.put("img_url", portraitUrl);
        params.put("timestamp", time);
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("loginByWechat", params, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean data) {
                if (LoginModelImpl.this.callback != null) {
                    switch (data.getCode()){
                        case 1:
                            UserInfoSaver.saveUserInfo(data.getData());//保存用户数据到本地
                            LoginModelImpl.this.callback.onLoginSuccess(data.getData());
                            MobclickAgent.onProfileSignIn("WeChat",String.valueOf(data.getData().getUserId()));
                            break;
                        // 513 means the openid has no bound account; the activity reacts by
                        // opening the binding screen.
                        case 513:
                            LoginModelImpl.this.callback.onAccountNotBound();
                            break;
                        default:
                            LoginModelImpl.this.callback.onError2(data.getCode(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (LoginModelImpl.this.callback != null) {
                    LoginModelImpl.this.callback.onLoginError(msg);
                }
            }
        });


    }

    /**
     * Same request and code handling as loginByWechat, sent to "loginByQq" and recorded for
     * analytics under "QQ".
     */
    public void loginByQq(String openId, String nick, String sharecode, String url, String deviceId, Map<String,Object>requestParams,ModelCallback callback) {
        this.callback = callback;
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(20);
        params.putAll(requestParams);
        params.put("cid", deviceId);
        params.put("openid", openId);
        if (TextUtils.isEmpty(sharecode)){
            params.put("sharecode","");
        }else {
            params.put("sharecode", sharecode);
        }
        params.put("name", nick);
        params.put("img_url", url);
        params.put("timestamp", time);
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("loginByQq", params, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean data) {
                if (LoginModelImpl.this.callback != null) {
                    switch (data.getCode()){
                        case 1:
                            UserInfoSaver.saveUserInfo(data.getData());//保存用户数据到本地
                            LoginModelImpl.this.callback.onLoginSuccess(data.getData());
                            MobclickAgent.onProfileSignIn("QQ",String.valueOf(data.getData().getUserId()));
                            break;
                        case 513:
                            LoginModelImpl.this.callback.onAccountNotBound();
                            break;
                        default:
                            LoginModelImpl.this.callback.onError2(data.getCode(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (LoginModelImpl.this.callback != null) {
                    LoginModelImpl.this.callback.onLoginError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared after the parent detach, so every response callback's null check drops replies
        // that arrive later.
        callback = null;
    }


}
