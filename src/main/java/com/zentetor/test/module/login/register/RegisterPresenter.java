/*
 * Links RegisterActivity to RegisterModelImpl. It fills in the missing share code, device id and
 * common parameters, starts the request, and forwards model results to the view only while one is
 * attached.
 */
package com.zentetor.test.module.login.register;

import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;

public class RegisterPresenter extends MyBasePresenter< RegisterModelImpl, Object, RegisterContract.RegisterView> implements
        RegisterContract.RegisterModel.RegisterCallback {
    public RegisterPresenter(RegisterContract.RegisterView view) {
        super(view);
    }

    @Override
    protected RegisterModelImpl createView() {
        return createRegisterModel();
    }

    protected RegisterModelImpl createRegisterModel(){
        return new RegisterModelImpl();
    }

    public void register(String tel, String password, String verifyCode,String shareCode) {
        // shareCode must be non-null. A blank value is replaced by the stored "SHARE_CODE" value,
        // or by "" if there is none.
        if (shareCode.trim().length() <= 0) {
            shareCode = MmkvStore.getStringOrDefault("SHARE_CODE", "");
        }
        getView().requestRegister(tel, password, MmkvStore.getString("cid"), shareCode,verifyCode, shareCode, getCommonParams(),this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean dataBean) {
        // Results arriving after the view detaches are dropped.
        if (isViewAttached())
            getAttachedView().onRegisterSuccess(dataBean);
    }

    @Override
    public void onFailure(String msg) {
        if (isViewAttached())
            getAttachedView().onRegisterError(msg);
    }

    @Override
    public void onServerError(int code, String defaultMessage) {
        // Server-side error codes are handled by the inherited onError rather than by
        // onRegisterError.
        onError(code, defaultMessage);
    }
}
