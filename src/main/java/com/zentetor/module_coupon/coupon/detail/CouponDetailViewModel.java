/*
 * Loads coupon details for the activity through CouponDetailRepository, passing the stored USER_ID
 * and the common parameters. It acts as the repository's callback: success hides loading and posts
 * the data to liveData, and errors hide loading and show a toast.
 */
package com.zentetor.module_coupon.coupon.detail;

import android.app.Application;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CouponDetailBean;

import io.reactivex.annotations.NonNull;

public class CouponDetailViewModel extends MyBaseViewModel
        implements CouponContract.CouponModel.CouponModelCallback {

    public CouponDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CouponDetailRepository createModel() {
        return new CouponDetailRepository();
    }

    public void requestCoupon(String couponId) {
        ((CouponDetailRepository) getModel()).requestDetail(MmkvStore.getInt("USER_ID"), couponId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(CouponDetailBean.DataBean data) {
        hideLoading();
        // LiveData.setValue must run on the main thread, so this relies on the repository's
        // callbacks arriving there.
        liveData.setValue(data);
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // This calls the inherited two-argument onError, not the one-argument onError defined
        // above.
        onError(code, msg);
    }
}
