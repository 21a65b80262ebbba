package com.zentetor.test.module.report.withdrawbanner;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.WithdrawRecordBanner;

public class WithdrawBannerPresenter extends MyBasePresenter implements WithdrawBannerContract.Presenter.Callback2 {
    public WithdrawBannerPresenter(WithdrawBannerContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return createModel();
    }

    protected WithdrawBannerModel createModel() {
        return new WithdrawBannerModel();
    }

    @Override
    public void onBannerData(WithdrawRecordBanner.DataBean bean) {
        if (!isViewAttached()) return;

        ((WithdrawBannerContract.View2) getMvpView()).showWithdrawBanner(bean);
    }

    @Override
    public void onError(String errorMessage) {
        if (isViewAttached()) {
            ((WithdrawBannerContract.View2) getMvpView()).showError(errorMessage);
        }
    }

    @Override
    public void onCodeError(int code, String message) {
        onError(code, message);
    }

    public void loadBanner() {
        ((WithdrawBannerModel) view).loadWithdrawBanner(getCommonParams(), this);
    }
}
