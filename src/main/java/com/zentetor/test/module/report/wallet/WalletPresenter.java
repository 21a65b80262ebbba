package com.zentetor.test.module.report.wallet;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.test.module.withdraw.WithdrawContract;

/**
 * WalletPresenter
 */
public class WalletPresenter extends MyBasePresenter implements WalletContract.Presenter.Callback2,
        WithdrawContract.Model.ModelCallback {
    public WalletPresenter(WalletContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return createModel();
    }

    protected WalletModel createModel() {
        return new WalletModel();
    }

    public void loadWallet() {
        ((WalletModel) view).loadWallet(getCommonParams(), this);
    }

    @Override
    public void onWalletData(WalletBean.DataBean response) {
        if (!isViewAttached()) return;

        ((WalletContract.View2) getMvpView()).showWallet(response);
    }

    @Override
    public void onError(String errorMessage) {
        if (isViewAttached()) {
            ((WalletContract.View2) getMvpView()).dismissLoading();
            ToastUtil.getInstance().showToast(errorMessage);
        }
    }

    @Override
    public void onCodeError(int code, String message) {
        onError(code, message);
    }


    /*-----------------------以下是提现接口------------------------*/

    @Override
    public void onWithdrawSuccess(DataNullBean.DataBean data) {
        if (!isViewAttached()) return;


    }

    @Override
    public void onWithdrawError(String msg) {
        if (!isViewAttached()) return;

    }
}
