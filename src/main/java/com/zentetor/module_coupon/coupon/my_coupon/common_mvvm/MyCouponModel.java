/*
 * Requests one page of a user's coupons and sends the parsed result to a callback. Each request
 * stores its callback in the single callback field, replacing the previous one. detach clears that
 * field, so responses that arrive later are dropped. A response code of 1 means success; any other
 * code goes to onFail together with the server message.
 */
package com.zentetor.module_coupon.coupon.my_coupon.common_mvvm;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MyCouponListBean;

import java.util.HashMap;
import java.util.Map;

public class MyCouponModel extends AbstractDetachable implements MyCouponContract.Model {

    private Callback2 callback;

    public void requestCoupons(int userId, int type, int pageNum, Map<String, Object> commonParams, Callback2 callback) {
        this.callback = callback;

        // The map merges the caller's common params with the page fields; 18 is only its starting
        // capacity.
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("type", type);
        params.put("page_num", pageNum);
        // The page size is fixed at 10 coupons per request.
        params.put("page_size", 10);

        // The signature covers every entry put so far, so any new request param must be added
        // above this line to be included in it.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("coupon/my_coupon", params, new ResultCallback<MyCouponListBean>() {
            @Override
            public void onSuccess(MyCouponListBean couponListBean) {
                // A null callback here means the model was detached, and the result is discarded.
                if (MyCouponModel.this.callback != null) {
                    // For example, code 1 delivers getData() to onSuccess, while code 0 or any
                    // other value reports that code and the message through onFail.
                    switch (couponListBean.getCode()) {
                        case 1:
                            MyCouponModel.this.callback.onSuccess(couponListBean.getData());
                            break;
                        default:
                            MyCouponModel.this.callback.onFail(couponListBean.getCode(), couponListBean.getMessage());
                            break;
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                if (MyCouponModel.this.callback != null) {
                    MyCouponModel.this.callback.onError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
