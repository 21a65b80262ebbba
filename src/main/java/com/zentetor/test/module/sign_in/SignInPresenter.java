/*
 * Connects the sign-in view to SignInModel for both the list load and the sign-in click. Each
 * request method passes the common parameters and this presenter, as callback, to the object cast
 * from getView(), which must be the SignInModel that createView builds. Each success or failure
 * goes to the matching view method only while a view is attached. Non-success codes reported
 * through onCodeError go to the inherited onError.
 */
package com.zentetor.test.module.sign_in;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.ClickSignInBean;
import com.zentetor.common_server.bean.SignInDataBean;

/**
 * Implements both model callbacks; onListSuccess takes the sign-in list and onClickSuccess the
 * click result.
 */
public class SignInPresenter extends MyBasePresenter
        implements SignInContract.ModelCallbacks.ClickCallback, SignInContract.ModelCallbacks.ListCallback {

    /**
     * Returns the model; both request methods cast getView() to SignInModel, so this method must
     * keep building one.
     */
    @Override
    protected Detachable createView() {
        return createModel();
    }

    public SignInPresenter(SignInContract.SignInView signInView) {
        super(signInView);
    }

    protected SignInModel createModel() {
        return new SignInModel();
    }

    public void requestSignInList() {
        ((SignInModel) getView()).loadSignInList(getCommonParams(), this);
    }

    /**
     * day is forwarded unchanged to clickSignIn, where it is signed along with the other
     * parameters.
     */
    public void requestSignIn(int day) {
        ((SignInModel) getView()).clickSignIn(day, getCommonParams(), this);
    }

    /**
     * Receives the sign-in list result; the click result arrives in the ClickSignInBean
     * onClickSuccess below.
     */
    @Override
    public void onListSuccess(SignInDataBean.DataBean data) {
        if (isViewAttached()) {
            ((SignInContract.SignInView) getAttachedView()).showListResult(data);
        }
    }

    @Override
    public void onListFailed(String errorMessage) {
        if (isViewAttached()) {
            ((SignInContract.SignInView) getAttachedView()).showListError(errorMessage);
        }
    }

    /**
     * Required by BaseCallback; SignInModel itself reports non-1 codes through onListFailed and
     * onClickFailed instead.
     */
    @Override
    public void onCodeError(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onClickSuccess(ClickSignInBean.DataBean data) {
        if (isViewAttached()) {
            ((SignInContract.SignInView) getAttachedView()).showClickResult(data);
        }
    }

    @Override
    public void onClickFailed(String errorMessage) {
        if (isViewAttached()) {
            ((SignInContract.SignInView) getAttachedView()).showClickError(errorMessage);
        }
    }

}
