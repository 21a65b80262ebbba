/*
 * Declares the contracts for the coupon list. BuyCouponListNavigator marks the fragments that
 * attach to the view model, and ListView carries the presenter's page and error callbacks.
 */
package com.zentetor.module_coupon.coupon.list;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CouponListBean;

public class BuyCouponListContract {

    /**
     * Adds nothing to MvpView; implementing it lets the list fragments be passed to attachView.
     */
    public interface BuyCouponListNavigator extends MvpView {
    }

    public interface ListViews {
        /**
         * 请求优惠券列表回调接口
         */
        interface ListView extends BaseCallback {

            void onCouponsLoaded(CouponListBean.DataBean data);

            void onLoadError(String errorMsg);
        }
    }
}
