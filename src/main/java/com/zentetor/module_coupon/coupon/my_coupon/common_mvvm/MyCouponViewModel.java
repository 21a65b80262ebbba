/*
 * Connects the coupon list fragments to MyCouponModel. loadCoupons reads the stored user id and
 * the base class's common params, then passes this view model as the callback. A successful page
 * is published through liveData, and every error path hides the loading state first.
 */
package com.zentetor.module_coupon.coupon.my_coupon.common_mvvm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.MyCouponListBean;

public class MyCouponViewModel extends MyBaseViewModel implements MyCouponContract.Model.Callback2 {

    public MyCouponViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createRepository();
    }

    protected MyCouponModel createRepository() {
        return new MyCouponModel();
    }

    /**
     * The cast holds because createModel returns a MyCouponModel; type and pageNum are passed to
     * the model unchanged.
     */
    public void loadCoupons(int type, int pageNum) {
        ((MyCouponModel) getModel()).requestCoupons(MmkvStore.getInt("USER_ID"), type, pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(MyCouponListBean.DataBean data) {
        hideLoading();
        // Each page replaces the single LiveData value; the observing fragment decides whether to
        // append it or replace the list.
        liveData.setValue(data);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onFail(int resultCode, String resultMsg) {
        // Server-side failures go to the base class's two-argument onError, not to the
        // one-argument toast version above.
        onError(resultCode, resultMsg);
    }
}
