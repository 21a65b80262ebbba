package com.zentetor.test.module.report.message;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.ReportMessageBean;
import com.zentetor.test.module.withdraw.WithdrawContract;

/**
 * ReportMessagePresenter
 */

public class ReportMessagePresenter extends MyBasePresenter implements ReportMessageContract.Presenter.Callback2,
        WithdrawContract.Model.ModelCallback {
    public ReportMessagePresenter(ReportMessageContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return createModel();
    }

    protected MessageModel createModel() {
        return new MessageModel();
    }

    public void loadMessageCount() {
        ((MessageModel) view).loadUnreadMessageCount(getCommonParams(), this);
    }

    @Override
    public void onMessageCount(ReportMessageBean response) {
        if (!isViewAttached()) return;

        ((ReportMessageContract.View2) getMvpView()).showMessageCount(response);
    }

    @Override
    public void onError(String errorMessage) {
        if (isViewAttached()) {
            ((ReportMessageContract.View2) getMvpView()).dismissLoading();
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
