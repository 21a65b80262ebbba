/*
 * Sends the signed coupon/details request and routes its outcome to one stored callback. Code 1
 * goes to onSuccess with the data, any other code goes to onRequestFailed, and transport failures
 * go to onError. detach clears the callback, so responses that arrive after it are dropped.
 */
package com.zentetor.module_coupon.coupon.detail;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CouponDetailBean;

import java.util.HashMap;
import java.util.Map;

public class CouponDetailRepository extends AbstractDetachable implements CouponContract.CouponModel {

    /**
     * Only the latest callback is kept, so a second request replaces it, and both responses are
     * then delivered to the newer one.
     */
    private CouponContract.CouponModel.CouponModelCallback callback;

    public void requestDetail(int userId, String couponId, Map<String, Object> params, CouponContract.CouponModel.CouponModelCallback callback) {
        this.callback = callback;

        // The caller's params are copied into a new map, and user_id and coupon_id are put after
        // them, so they override any keys of the same name.
        Map<String, Object> param = new HashMap<>(17);
        param.putAll(params);
        param.put("user_id", userId);
        param.put("coupon_id", couponId);

        // The signature is computed over every parameter before "token" is added, so the token is
        // not part of its own input; anything put after this line would go unsigned.
        String sign = SignUtil.signSha1(param);
        param.put("token", sign);
        RequestManager.getInstance()
                .request("coupon/details", param, new ResultCallback<CouponDetailBean>() {
                    @Override
                    public void onSuccess(CouponDetailBean beans) {
                        // The callback is null after detach, in which case the result is
                        // discarded.
                        if (CouponDetailRepository.this.callback != null) {
                            switch (beans.getCode()) {
                                case 1:
                                    CouponDetailRepository.this.callback.onSuccess(beans.getData());
                                    break;
                                default:
                                    CouponDetailRepository.this.callback.onRequestFailed(beans.getCode(), beans.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (CouponDetailRepository.this.callback != null) {
                            CouponDetailRepository.this.callback.onError(error);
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
