/*
 * Requests one page of coupons for a list type and keyword and routes the reply to the stored
 * ListView. requestCoupons builds signed parameters with a fixed page size of 10 and sends them
 * through RequestManager. It reports success, server errors and transport failures through three
 * separate callbacks. detach clears the view so that late replies are ignored.
 */
package com.zentetor.module_coupon.coupon.list;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CouponListBean;

import java.util.HashMap;
import java.util.Map;

public class BuyCouponListPresenter extends AbstractDetachable implements BuyCouponListContract.ListViews {

    /**
     * Overwritten by each requestCoupons call, so every pending reply reaches the most recent
     * caller.
     */
    private BuyCouponListContract.ListViews.ListView view;

    public void requestCoupons(int userId, int type, String title, int pageNum,
                               Map<String, Object> globParams, BuyCouponListContract.ListViews.ListView view) {
        this.view = view;

        Map<String, Object> params = new HashMap<>(17);
        // Global parameters go in first, so the list-specific keys below take precedence if the
        // names overlap.
        params.putAll(globParams);
        params.put("user_id", userId);
        // Page size is fixed at 10: for example, page_num 3 asks for items 21 to 30, and a page
        // with fewer than 10 items is the last.
        params.put("page_size", 10);
        params.put("page_num", pageNum);
        params.put("type", type);
        params.put("keyword", title);

        // Signed last over all other entries; the token itself is not part of what is signed.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("coupon/list", params, new ResultCallback<CouponListBean>() {

            @Override
            public void onSuccess(CouponListBean response) {
                if (BuyCouponListPresenter.this.view != null) {

                    // Only code 1 counts as success; any other code reaches onError with
                    // getMessage, the only place this presenter reads the server message.
                    switch (response.getCode()) {
                        case 1:
                            BuyCouponListPresenter.this.view.onCouponsLoaded(response.getData());
                            break;
                        default:
                            BuyCouponListPresenter.this.view.onError(response.getCode(), response.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorString) {
                if (BuyCouponListPresenter.this.view != null) {
                    // Transport failures go to onLoadError rather than onError, so they are shown
                    // by the view model's own toast.
                    BuyCouponListPresenter.this.view.onLoadError(errorString);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Once this runs, both callbacks see a null view and drop the reply.
        view = null;
    }
}
