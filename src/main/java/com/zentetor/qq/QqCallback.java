/*
 * Receives the QQ login profile, share completion, or an error message.
 */
package com.zentetor.qq;

public interface QqCallback {
    void onSuccess(String openId, String nickname, String figureUrl);

    void onError(String errorDetail);

    void onComplete();
}
