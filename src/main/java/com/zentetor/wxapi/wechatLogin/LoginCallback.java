/*
 * onLoginStart fires right after the auth request is sent; then onLoginSuccess or onLoginFailed
 * ends the login.
 */
package com.zentetor.wxapi.wechatLogin;

/**
 * 微信登录结果：拉起微信授权后回调onLoginStart，取到用户信息后onLoginSuccess，否则onLoginFailed
 */
public interface LoginCallback {
    void onLoginStart();

    void onLoginSuccess(String openId, String nickname, String headImgUrl);

    void onLoginFailed(String errorMsg);
}
