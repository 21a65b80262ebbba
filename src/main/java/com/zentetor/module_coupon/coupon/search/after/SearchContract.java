/*
 * Groups the search view interface with the callback that the result model uses to return a coupon
 * page, a failure message or an API error.
 */
package com.zentetor.module_coupon.coupon.search.after;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CouponListBean;

public class SearchContract {

    public interface SearchView extends MvpView {

    }

    /**
     * 优惠券模块回调
     */
    interface Callbacks {

        /**
         * 返回优惠券列表
         */
        interface ResultCallback extends BaseCallback {

            void onSuccess(CouponListBean.DataBean data);

            void onFailure(String msg);
        }
    }

}
