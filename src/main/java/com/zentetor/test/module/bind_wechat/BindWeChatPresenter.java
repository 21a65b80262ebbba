/*
 * Links BindWeChatActivity and BindWeChatModel. bindWechat passes the code and the common params
 * to the model, with the presenter itself as the callback. Each result is forwarded to the view
 * only while the view is attached.
 */
package com.zentetor.test.module.bind_wechat;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;

public class BindWeChatPresenter extends MyBasePresenter implements BindWeChatContract.BindWeChatPresenterContract.BindWeChatPresenterCallbacks {

    public BindWeChatPresenter(BindWeChatContract.BindWeChatView view) {
        super(view);
    }

    protected BindWeChatModel newModel() {
        return new BindWeChatModel();
    }

    /**
     * bindWechat casts getView() to BindWeChatModel, so createView must return that type.
     */
    @Override
    protected Detachable createView() {
        return newModel();
    }

    /**
     * 绑定微信
     *
     * @param verifyCode 验证码
     */
    public void bindWechat(String verifyCode) {
        ((BindWeChatModel) getView()).requestBind(verifyCode,getCommonParams(), this);
    }


    @Override
    public void onSuccess() {
        if (isViewAttached()) {
            ((BindWeChatContract.BindWeChatView) getMvpView()).onSuccess();
        }
    }

    @Override
    public void onError(String message) {
        // Failure messages reach the view through showBindError. Nothing is shown if
        // the view has detached.
        if (isViewAttached()) {
            ((BindWeChatContract.BindWeChatView) getMvpView()).showBindError(message);
        }
    }


    /**
     * Failures from BaseCallback go to the two-argument onError, a different overload from
     * onError(String) above.
     */
    @Override
    public void onFailure(int code, String errorMsg) {
        onError(code, errorMsg);
    }
}
