/*
 * Connects AfterSearchFragment to SearchResultModel. requestSearch passes the stored user id,
 * keyword, page and common parameters to the model, with this view model as the callback. A
 * successful page is published to liveData, which the fragment observes. A failure hides loading
 * and shows a toast, and API errors are forwarded to onError.
 */
package com.zentetor.module_coupon.coupon.search.after;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CouponListBean;

public class SearchResultViewModel extends MyBaseViewModel
        implements SearchContract.Callbacks.ResultCallback {

    protected AbstractDetachable createView() {
        return createModel();
    }

    public SearchResultViewModel(@NonNull Application application) {
        super(application);
    }

    protected SearchResultModel createModel() {
        return new SearchResultModel();
    }

    public void requestSearch(String keyword, int pageNum) {
        ((SearchResultModel) getModel()).fetchCouponList(MmkvStore.getInt("USER_ID"), keyword, pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(CouponListBean.DataBean data) {
        // Loading is hidden before the data is published, so the observer runs after loading has
        // ended.
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onApiError(int code, String msg) {
        // The code and message are handed to the base class handling in onError, with no toast
        // here.
        onError(code, msg);
    }
}
