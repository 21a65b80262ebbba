/*
 * Connects a VerificationView, here RegisterActivity, to VerificationModelImpl. It passes the
 * phone number and purpose to the model and turns callbacks into onCodeSent or onCodeSendError
 * while the view is attached.
 */
package com.zentetor.test.module.login.verification;

import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;

public class VerificationPresenter extends MyBasePresenter<VerificationModelImpl, Object,
        VerificationContract.VerificationView>
        implements VerificationContract.VerificationModel.VerificationCallback {
    public VerificationPresenter(VerificationContract.VerificationView view) {
        super(view);
    }

    @Override
    protected VerificationModelImpl createView() {
        return createVerificationModel();
    }

    protected VerificationModelImpl createVerificationModel(){
        return new VerificationModelImpl();
    }

    public void requestVerifyCode(String phone, String act) {
        // act is passed through unchanged; RegisterActivity sends "register".
        getView().fetchVerificationCode(phone, act,this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean dataBean) {
        // The view is notified only while attached; the data returned is not used.
        if (isViewAttached())
            getAttachedView().onCodeSent();
    }

    @Override
    public void onFailure(String msg) {
        if (isViewAttached())
            getAttachedView().onCodeSendError(msg);
    }

    @Override
    public void onServerError(int code, String defaultMessage) {
        // Non-1 server codes go to the inherited onError, not to onCodeSendError.
        onError(code, defaultMessage);
    }
}
