package com.tencent.tauth;

/** Plain stand-in for the QQ SDK's IUiListener: the outcome of a login, share or request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
