package com.zentetor.module_coupon.coupon.detail.receive;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class CouponReceiveContract {

    /**
     * Declares no methods of its own; a class that implements it can refer to the nested
     * ReceiveView by its simple name, as CouponReceivePresenter does.
     */
    interface ReceiveViews {
        /**
         * 领取优惠券回调接口
         */
        interface ReceiveView extends BaseCallback {

            void onReceiveSuccess(DataNullBean.DataBean data);

            void onReceiveRejected(String errorMsg);
            /**
             * 请求出错
             */
            void onNetworkError(String errorMsg);
        }
    }

    /**
     * Must be implemented by whatever view is attached to CouponReceiveViewModel, because the view
     * model casts getView() to this type when a claim is rejected.
     */
    public interface ReceiveErrorView extends MvpView {

        void onReceiveRejected();
    }
}
