/*
 * Builds the parameters for the "coupon/list" request, signs them and routes the reply to a
 * ResultCallback. A reply with code 1 delivers its data, and any other code goes to onApiError
 * with the code and message. Transport failures go to onFailure. The callback is kept in a field
 * and cleared by detach, so replies that arrive after detach are dropped.
 */
package com.zentetor.module_coupon.coupon.search.after;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.RequestManager;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CouponListBean;

import java.util.HashMap;
import java.util.Map;

public class SearchResultModel extends AbstractDetachable
        implements SearchContract.Callbacks {

    /**
     * Each fetch overwrites this field, so replies to earlier requests also go to the latest
     * callback.
     */
    private ResultCallback callback;

    public void fetchCouponList(final int userId, final String keyword, final int pageNum,
                                final Map<String, Object> commonMap, ResultCallback callbacks) {
        callback = callbacks;

        Map<String, Object> map = new HashMap<>(19);

        // The common parameters go in first, so the keys put below replace any common entry with
        // the same name.
        map.putAll(commonMap);
        map.put("keyword", keyword);
        map.put("user_id", userId);
        // The page size is fixed at 20 items per request.
        map.put("page_size", 20);
        map.put("page_num", pageNum);
        // signSha1 is given the map as filled so far, so any parameter added after this line is not
        // passed to it.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("coupon/list", map, new HttpCallback<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean) {
                if (callback != null) {
                    switch (couponListBean.getCode()) {
                        case 1:
                            callback.onSuccess(couponListBean.getData());
                            break;
                        default:
                            callback.onApiError(couponListBean.getCode(), couponListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Nulling the callback makes both response handlers skip delivery after detach.
        callback = null;
    }
}
