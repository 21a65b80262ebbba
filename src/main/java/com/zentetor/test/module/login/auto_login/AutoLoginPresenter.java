/*
 * Drives auto-login for an activity. It checks for a stored client id, asks the model to log in,
 * and forwards each result to the attached view. Without a stored id it sends the user to the
 * login screen instead. Result callbacks do nothing once the view is detached.
 */
package com.zentetor.test.module.login.auto_login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.R;
import com.zentetor.test.module.login.login.LoginActivity;

/**
 * Description:自动登陆Presenter
 */

public class AutoLoginPresenter extends MyBasePresenter
        implements AutoLoginContract.AutoLoginPresenterContract.AutoLoginPresenterView {
    public AutoLoginPresenter(Activity mContext, AutoLoginContract.AutoLoginView view) {
        super(mContext, view);
    }

    @Override
    protected AutoLoginModel createView() {
        return new AutoLoginModel();
    }

    /**
     * 自动登陆
     */
    public void autoLogin() {
        // An empty or missing cid stops auto-login: the user is told to retry, LoginActivity opens
        // and this activity finishes.
        if (TextUtils.isEmpty(MmkvStore.getString("cid"))) {
            ToastUtil.getInstance().showToast(AppContext.getString(R.string.data_is_error_need_retry));
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            ((AutoLoginModel) getView()).requestAutoLogin(MmkvStore.getString("cid"), getCommonParams(), this);
        }
    }

    @Override
    public void onLoginSuccess(PersonBean.DataBean data) {
        if (isViewAttached()) {
            ((AutoLoginContract.AutoLoginView) getAttachedView()).showUserInfo(data);
        }
    }

    @Override
    public void onSessionExpired() {
        if (isViewAttached()) {
            //sessionExpired
            ((AutoLoginContract.AutoLoginView) getAttachedView()).showSessionExpired();
        }
    }

    @Override
    public void onLoginError(String message) {
        // Any error other than session expiry is passed to the view's showLoginError
        // with the message.
        if (isViewAttached()) {
            ((AutoLoginContract.AutoLoginView) getAttachedView()).showLoginError(message);
        }
    }

    @Override
    public void onServerError(int code, String msg) {
        onError(code, msg);
    }
}
