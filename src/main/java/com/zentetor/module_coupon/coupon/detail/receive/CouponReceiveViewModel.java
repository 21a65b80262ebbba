/*
 * Connects the coupon-claim screen to CouponReceivePresenter and turns the presenter's callbacks
 * into UI updates. The base creates the model through createModel, and receiveCoupon casts it back
 * to call requestReceive. Each callback hides the loading indicator first. It then publishes the
 * data to liveData, notifies the attached view of a rejection, or shows a toast.
 */
package com.zentetor.module_coupon.coupon.detail.receive;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DataNullBean;

import io.reactivex.annotations.NonNull;

public class CouponReceiveViewModel extends MyBaseViewModel implements
        CouponReceiveContract.ReceiveViews.ReceiveView{

    @Override
    protected AbstractDetachable createModel() {
        return createPresenter();
    }

    public CouponReceiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Overridable factory; an override must still return a CouponReceivePresenter, or the cast in
     * receiveCoupon fails.
     */
    protected CouponReceivePresenter createPresenter() {
        return new CouponReceivePresenter();
    }

    /**
     * getModel() is cast, so createModel must keep returning a CouponReceivePresenter.
     * The user id is read from MmkvStore on every call.
     */
    public void receiveCoupon(String couponId) {
        ((CouponReceivePresenter) getModel()).requestReceive(
                MmkvStore.getInt("USER_ID"), couponId, getCommonParams(), this);
    }

    @Override
    public void onReceiveSuccess(DataNullBean.DataBean data) {
        hideLoading();
        // LiveData.setValue must run on the main thread, so this relies on the request callback
        // being delivered there.
        liveData.setValue(data);
    }

    @Override
    public void onReceiveRejected(String message) {
        hideLoading();
        // The view might be gone by the time the reply arrives; the check avoids calling a
        // detached view, and the cast requires the attached view to implement ReceiveErrorView.
        if (isViewAttached()) {
            ((CouponReceiveContract.ReceiveErrorView) getView()).onReceiveRejected();
        }
    }

    @Override
    public void onNetworkError(String errorMsg) {
        hideLoading();
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void onError(int code, String errorMessage) {
        // Adds nothing to the base handling; server codes other than 1 and 573 end up here.
        super.onError(code, errorMessage);
    }
}
