/*
 * Presenter for profile-field edits that also receives wallet data. editField hands the request to
 * PersonInfoModel with itself as callback. Success and transport errors are forwarded to the
 * attached PersonInfoView, server rejections go to the base onError, and wallet data is cached in
 * local storage.
 */
package com.zentetor.test.module.person.info.repo;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.test.module.report.wallet.WalletContract;

public class PersonPresenter extends MyBasePresenter implements PersonInfoContract.PersonInfoCallbacks.PersonInfoCallback, WalletContract.Presenter.Callback2 {

    /**
     * Returns the PersonInfoModel. editField reaches it through getView() and casts it back, so
     * the two methods must stay in step.
     */
    @Override
    protected Detachable createView() {
        return createModel();
    }

    public PersonPresenter(PersonInfoContract.PersonInfoView view) {
        super(view);
    }

    protected PersonInfoModel createModel() {
        return new PersonInfoModel();
    }

    @Override
    public void onFail(int statusCode, String message) {
        // Server rejections bypass the view's showEditError and go to the base class's onError
        // with the status code.
        onError(statusCode, message);
    }

    public void editField(int type, String value, String imgUrl) {
        ((PersonInfoModel) getView()).editField(type, value, imgUrl, getCommonParams(), this);
    }

    @Override
    public void onEditSuccess(int type) {
        // Results are forwarded only while a view is attached; otherwise they are dropped.
        if (isViewAttached()) {
            ((PersonInfoContract.PersonInfoView) getAttachedView()).showEditSuccess(type);
        }
    }

    @Override
    public void onEditError(String message) {
        if (isViewAttached()) {
            ((PersonInfoContract.PersonInfoView) getAttachedView()).showEditError(message);
        }
    }

    @Override
    public void onWalletData(WalletBean.DataBean bean) {
        // Wallet data overwrites the cached photo URL and name under USER_PHOTO and USER_NAME.
        MmkvStore.putString("USER_PHOTO", bean.getImgUrl());
        MmkvStore.putString("USER_NAME", bean.getName());
    }

    @Override
    public void onError(String message) {
    }

}
