/*
 * Runs three login paths (phone and password, WeChat, QQ) against LoginModelImpl and forwards the
 * model's results to an attached LoginContract.View2. Each path first checks for a stored "cid".
 * If the check fails it shows a toast and dismisses the loading indicator; otherwise it waits for
 * CidHelper before calling the model with this presenter as the callback. The WeChat and QQ paths
 * also send the stored "SHARE_CODE", or an empty string when none is stored.
 */
package com.zentetor.test.module.login.login;

import android.text.TextUtils;

import com.example.fansonlib.base.AppResources;
import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.solvotec.lib_common.util.CidHelper;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.R;

/**
 * 用户账号密码登录的 Presenter
 */
public class AccountLoginPresenter extends MyBasePresenter implements LoginContract.Model.ModelCallback {
    private static final String TAG = AccountLoginPresenter.class.getSimpleName();

    public AccountLoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        // The base class stores the model as its view, and every login method casts getView() back
        // to LoginModelImpl.
        return createLoginModel();
    }

    protected LoginModelImpl createLoginModel() {
        return new LoginModelImpl();
    }

    public void login(String tel, String password) {
        // This path uses getStringOrDefault with "null" as the default, while the social login
        // paths use getString.
        if (TextUtils.isEmpty(MmkvStore.getStringOrDefault("cid", "null"))) {
            ToastUtil.getInstance().show(AppResources.getString(R.string.data_is_error_need_retry));
            // The loading indicator is dismissed only if a view is still attached; the toast is
            // shown either way.
            if (isViewAttached()) {
                ((LoginContract.View2) getAttachedView()).dismissLoading();
            }
        } else {
            // The model call happens only inside the onCid callback, so no request goes out until
            // CidHelper answers, and it passes the "cid" read from storage.
            CidHelper.request(new CidHelper.OnCidListener() {
                @Override
                public void onCid(String cid) {
                    ((LoginModelImpl) getView()).login(tel, password, MmkvStore.getString("cid"), getCommonParams(), AccountLoginPresenter.this);
                }
            });
        }
    }

    public void loginByWechat(String openId, String nickname, String photoUrl) {
        // Same cid check as the password login, but the failure toast uses the retry string.
        if (TextUtils.isEmpty(MmkvStore.getString("cid"))) {
            ToastUtil.getInstance().show(AppResources.getString(R.string.retry));
            if (isViewAttached()) {
                ((LoginContract.View2) getAttachedView()).dismissLoading();
            }
        } else {
            CidHelper.request(new CidHelper.OnCidListener() {
                @Override
                public void onCid(String cid) {
                    ((LoginModelImpl) getView()).loginByWechat(openId, nickname, MmkvStore.getStringOrDefault("SHARE_CODE", ""), photoUrl, MmkvStore.getString("cid"), getCommonParams(), AccountLoginPresenter.this);
                }
            });
        }
    }

    public void loginByQq(String openId, String nickname, String photoUrl) {
        // Same flow as loginByWechat, differing only in the model method it calls.
        if (TextUtils.isEmpty(MmkvStore.getString("cid"))) {
            ToastUtil.getInstance().show(AppResources.getString(R.string.retry));
            if (isViewAttached()) {
                ((LoginContract.View2) getAttachedView()).dismissLoading();
            }
        } else {
            CidHelper.request(new CidHelper.OnCidListener() {
                @Override
                public void onCid(String cid) {
                    ((LoginModelImpl) getView()).loginByQq(openId, nickname, MmkvStore.getStringOrDefault("SHARE_CODE", ""), photoUrl, MmkvStore.getString("cid"), getCommonParams(), AccountLoginPresenter.this);
                }
            });
        }
    }

    @Override
    public void onError2(int errCode, String errMsg) {
        // Server error codes go to the base class's onError, not to the view's onLoginError.
        onError(errCode, errMsg);
    }

    @Override
    public void onLoginSuccess(PersonBean.DataBean data) {
        if (isViewAttached()) {
            ((LoginContract.View2) getAttachedView()).onLoginSuccess(data);
        }
    }

    @Override
    public void onAccountNotBound() {
        // Tells the view that the account has no binding yet, so it can start the bind flow in
        // onNeedBindAccount.
        if (isViewAttached()) {
            ((LoginContract.View2) getAttachedView()).onNeedBindAccount();
        }
    }

    @Override
    public void onLoginError(String internetError) {
        if (isViewAttached()) {
            ((LoginContract.View2) getAttachedView()).onLoginError(internetError);
        }
    }
}
