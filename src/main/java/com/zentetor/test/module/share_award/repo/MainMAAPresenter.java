/*
 * Connects the apprentice view to MainMAAModel. requestApprentices sends the common parameters to
 * the model with this presenter as the callback. Results reach the view only while it is attached,
 * and non-success codes go to the inherited onError.
 */
package com.zentetor.test.module.share_award.repo;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.MainApprenticeBean;

public class MainMAAPresenter extends MyBasePresenter implements MainMAAContract.PresenterCallbacks.PresenterCallback {

    /**
     * The object built here is the model; requestApprentices casts getView() to MainMAAModel, so
     * this method must keep returning one.
     */
    @Override
    protected Detachable createView() {
        return createModel();
    }

    public MainMAAPresenter(MainMAAContract.MainMAAView mainMAAView) {
        super(mainMAAView);
    }

    protected MainMAAModel createModel() {
        return new MainMAAModel();
    }

    public void requestApprentices() {
        ((MainMAAModel) getView()).loadApprentices(getCommonParams(), this);
    }

    @Override
    public void onDataLoaded(MainApprenticeBean.DataBean data) {
        if (isViewAttached()) {
            ((MainMAAContract.MainMAAView) getAttachedView()).showApprentices(data);
        }
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        if (isViewAttached()) {
            ((MainMAAContract.MainMAAView) getAttachedView()).showError(errorMessage);
        }
    }

    @Override
    public void onCodeError(int code, String message) {
        onError(code, message);
    }
}
