/*
 * Relays withdraw history requests between the fragment and WithdrawHistoryModel. fetchHistory
 * forwards the page number with the shared parameters and itself as the callback. Results reach
 * the view only while it is attached.
 */
package com.zentetor.test.module.wallet.history;

import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.WithdrawHistoryBean;

public class WithdrawHistoryPresenter extends MyBasePresenter<WithdrawHistoryModel, Object, WithdrawHistoryContract.WithdrawHistoryView>
        implements WithdrawHistoryContract.WithdrawHistoryCallbacks.WithdrawHistoryCallback {
    public WithdrawHistoryPresenter(WithdrawHistoryContract.WithdrawHistoryView view) {
        super(view);
    }

    @Override
    protected WithdrawHistoryModel createView() {
        return new WithdrawHistoryModel();
    }

    public void fetchHistory(int pageNum) {
        view.requestHistory(getCommonParams(), pageNum, this);
    }

    @Override
    public void onHistorySuccess(WithdrawHistoryBean.DataBean data) {
        if (isViewAttached()) {
            getMvpView().showHistory(data);
        }
    }

    @Override
    public void onHistoryError(String msg) {
        if (isViewAttached()) {
            getMvpView().showError(msg);
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
