/*
 * Receives the share result, at once if WeChat is missing, otherwise from the response.
 */
package com.zentetor.wxapi.wechatLogin;

/**
 * 微信分享结果
 */
public interface ShareCallback {
    void onShareSuccess();

    void onShareFailed(String errorMsg);
}
