/*
 * Connects BindAccountActivity to BindAccountModel. It adds the stored client id and common params
 * to the form values, acts as the model's callback, and publishes a bound user through its live
 * data.
 */
package com.zentetor.test.module.login.bind_account;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.PersonBean;

/**
 * Description:第三方登陆-绑定手机号-ViewModel
 */

public class BindAccountViewModel extends
        MyBaseViewModel implements
        BindAccountContract.BindAccountPresenterContract.BindAccountPresenterView {


    public BindAccountViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BindAccountModel createModel() {
        return new BindAccountModel();
    }

    public void bindAccount(String tel, String password, String verifyCode,
                            String type, String openId, String name,
                            String shareCode, String imgUrl) {
        ((BindAccountModel) getModel()).requestBindAccount(tel, password,
                verifyCode, type, openId, name, shareCode, imgUrl, MmkvStore.getString("cid"),
                getCommonParams(), this);
    }

    @Override
    public void onBindSuccess(PersonBean.DataBean data) {
        hideLoading();
        // BindAccountActivity observes this value and opens the main screen when it is non-null.
        liveData.setValue(data);
    }

    @Override
    public void onBindError(String msg) {
        // Network failures are shown as a toast after the loading dialog closes.
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onServerError(int code, String msg) {
        onError(code, msg);
    }
}
