/*
 * Groups the types shared by the coupon list code: a marker view interface for the two list
 * fragments, and the callback the model uses to report a page of data or a transport error.
 */
package com.zentetor.module_coupon.coupon.my_coupon.common_mvvm;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MyCouponListBean;

public class MyCouponContract {
    public interface CouponView extends MvpView {

    }

    public interface Model {

        interface Callback2 extends BaseCallback {
            void onSuccess(MyCouponListBean.DataBean data);

            void onError(String msg);
        }

    }
}
