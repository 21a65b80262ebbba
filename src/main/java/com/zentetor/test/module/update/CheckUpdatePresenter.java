/*
 * Relays a version check between the screen and UpdateModel. fetchVersion passes the shared
 * request parameters, the installed version code and itself as the callback to the model. Each
 * result is forwarded to the view only while one is attached, so answers that arrive after the
 * screen has gone are dropped.
 */
package com.zentetor.test.module.update;

import com.solvotec.lib_common.base.MyBasePresenter;

/**
 * description： check updates
 * <br>
 */

public class CheckUpdatePresenter extends MyBasePresenter<UpdateModel, Object, CheckUpdateContract.UpdateView>
        implements CheckUpdateContract.UpdateCallbacks.UpdateCallback {
    public CheckUpdatePresenter(CheckUpdateContract.UpdateView view) {
        super(view);
    }

    @Override
    protected UpdateModel createView() {
        return new UpdateModel();
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }

    public void fetchVersion(int versionCode) {
        view.requestVersion(getCommonParams(), versionCode, this);
    }

    @Override
    public void onUpdateAvailable(boolean isForce, String describe, String downloadUrl) {
        if (isViewAttached()) {
            getAttachedView().showUpdateDialog(isForce, describe, downloadUrl);
        }
    }

    @Override
    public void onNoUpdate() {
        if (isViewAttached()) {
            getAttachedView().showNoUpdate();
        }
    }

    @Override
    public void onUpdateError(String msg) {
        if (isViewAttached()) {
            getAttachedView().showError(msg);
        }
    }
}
