/*
 * Declares the callback interfaces for claiming a coupon: CouponReceivePresenter reports server
 * outcomes through ReceiveView, which the view model implements, and the view model casts its
 * attached view to ReceiveErrorView to report a rejection.
 */
package com.zentetor.module_coupon.coupon.detail.receive;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class CouponReceivePresenter extends AbstractDetachable implements
        CouponReceiveContract.ReceiveViews {

    /**
     * Replaced on every requestReceive call, so the replies to all pending requests go to the most
     * recently passed view.
     */
    private ReceiveView view;

    public void requestReceive(int userId, String couponId, Map<String, Object> globParams, ReceiveView view) {
        this.view = view;

        Map<String, Object> params = new HashMap<>(5);
        // Shared parameters are copied in first, so user_id and coupon_id override any global
        // entries with the same keys.
        params.putAll(globParams);
        params.put("user_id", userId);
        params.put("coupon_id", couponId);

        // The token is signed over every entry put so far and is added last, so any parameter
        // added after this line would not be covered by the signature.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("coupon/receive", params, new ResultCallback<DataNullBean>() {

            @Override
            public void onSuccess(DataNullBean response) {
                if (CouponReceivePresenter.this.view != null) {

                    // Code 1 passes the data to onReceiveSuccess. Code 573 passes only the message
                    // to onReceiveRejected. Any other code goes to the generic onError with both
                    // code and message.
                    switch (response.getCode()) {
                        case 1:
                            CouponReceivePresenter.this.view.onReceiveSuccess(response.getData());
                            break;
                        case 573:
                            CouponReceivePresenter.this.view.onReceiveRejected(response.getMsg());
                            break;
                        default:
                            CouponReceivePresenter.this.view.onError(response.getCode(), response.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorString) {
                if (CouponReceivePresenter.this.view != null) {
                    CouponReceivePresenter.this.view.onNetworkError(errorString);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // After this, both callbacks find a null view and do nothing.
        view = null;
    }
}
