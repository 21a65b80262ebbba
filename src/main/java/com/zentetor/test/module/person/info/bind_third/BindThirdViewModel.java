/*
 * ViewModel side of third-party binding. bindThird passes the stored user id and the common
 * parameters to BindThirdModel, with itself as callback. A successful result hides loading and
 * publishes the bound data through liveData; a transport error hides loading and shows a toast.
 */
package com.zentetor.test.module.person.info.bind_third;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.BindThirdBean;

public class BindThirdViewModel extends MyBaseViewModel implements BindThirdContract.BindThirdCallbacks.BindThirdCallback {

    protected AbstractDetachable initModel() {
        return createModel();
    }

    public BindThirdViewModel(@NonNull Application application) {
        super(application);
    }

    protected BindThirdModel createModel() {
        return new BindThirdModel();
    }

    /**
     * The user id is read from MmkvStore under USER_ID on each call rather than passed in by the
     * caller.
     */
    public void bindThird(String type, String from, String openid, String name, String imgUrl) {
        ((BindThirdModel) model).bind(MmkvStore.getInt("USER_ID"), type, from, openid, name, imgUrl, getCommonParams(), this);
    }

    @Override
    public void onBindSuccess(BindThirdBean.DataBean bean) {
        hideLoading();
        liveData.setValue(bean);
    }

    @Override
    public void onBindError(String message) {
        hideLoading();
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void onFail(int statusCode, String message) {
        // A server rejection does not call hideLoading here. It hands the status code and message
        // to the base onError.
        onError(statusCode, message);
    }

}
