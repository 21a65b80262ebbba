/*
 * Connects FindPasswordActivity to FindPasswordModel. It creates the model through the base class
 * hook, passes itself as the model's Callback2, and forwards each result to the attached View2, if
 * any.
 */
package com.zentetor.test.module.login.find_password;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.Map;

/**
 * 修改密码的 Presenter
 */
public class FindPasswordPresenter extends MyBasePresenter implements FindPasswordContract.Model.Callback2 {
    public FindPasswordPresenter(FindPasswordContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        // The base class stores what this returns as its view, which requestReset casts back to
        // FindPasswordModel.
        return createFindPasswordModel();
    }

    protected FindPasswordModel createFindPasswordModel() {
        return new FindPasswordModel();
    }

    public void requestReset(String phoneNumber, String psw, String smsVerifyCode) {
        // Adds the base presenter's common params to the request, which the model then includes in
        // the signature.
        Map<String, Object> commonParams = getCommonParams();
        ((FindPasswordModel) view).resetPassword(phoneNumber, psw, smsVerifyCode, commonParams, this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        // Results that arrive after the view has gone are dropped instead of being delivered.
        if (isViewAttached()) {
            ((FindPasswordContract.View2) getAttachedView()).onResetSuccess(data);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (isViewAttached()) {
            ((FindPasswordContract.View2) getAttachedView()).showError(errorMsg);
        }
    }

    @Override
    public void onError2(int errCode, String errMsg) {
        // Server error codes go to the base class's onError, not to showError.
        onError(errCode, errMsg);
    }
}
