/*
 * Declares the coupon detail view and model roles, whose model callback receives the detail data
 * on success or an error message, besides BaseCallback's members.
 */
package com.zentetor.module_coupon.coupon.detail;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CouponDetailBean;

public class CouponContract {


    interface CouponView extends MvpView {

    }

    interface CouponModel {

        interface CouponModelCallback extends BaseCallback {
            void onSuccess(CouponDetailBean.DataBean data);

            void onError(String errorMsg);
        }

    }
}
