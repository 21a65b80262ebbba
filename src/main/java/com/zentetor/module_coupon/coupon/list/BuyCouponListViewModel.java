/*
 * Links the coupon list fragments to BuyCouponListPresenter. loadCoupons adds the stored user id
 * and the common parameters to the fragment's type, keyword and page number. Pages come back
 * through onCouponsLoaded into liveData, which the fragments observe.
 */
package com.zentetor.module_coupon.coupon.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CouponListBean;

public class BuyCouponListViewModel extends MyBaseViewModel implements
        BuyCouponListContract.ListViews.ListView{

    @Override
    protected AbstractDetachable createModel() {
        return createPresenter();
    }

    public BuyCouponListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Overridable factory; an override must return a BuyCouponListPresenter because loadCoupons
     * casts the model to that type.
     */
    protected BuyCouponListPresenter createPresenter() {
        return new BuyCouponListPresenter();
    }

    /**
     * The user id is re-read from MmkvStore on each call, so it is current at request time.
     */
    public void loadCoupons(int type, String title, int pageNum) {
        ((BuyCouponListPresenter) getModel()).requestCoupons(
                MmkvStore.getInt("USER_ID"), type, title, pageNum, getCommonParams(), this);
    }

    @Override
    public void onCouponsLoaded(CouponListBean.DataBean data) {
        hideLoading();
        // Publishes each page as a fresh value; observers receive that page's list, and the
        // observer decides whether to replace or append.
        liveData.setValue(data);
    }

    @Override
    public void onLoadError(String errorMsg) {
        hideLoading();
        // Hides loading before the toast so that a failed request does not leave the spinner
        // showing.
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
    }
}
