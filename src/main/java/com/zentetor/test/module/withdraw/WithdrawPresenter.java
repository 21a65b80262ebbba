/*
 * Connects a WithdrawView to WithdrawModel. requestWithdraw sends the cent amount with the common
 * parameters and passes this object as the callback. The two result callbacks reach the view only
 * while it is attached.
 */
package com.zentetor.test.module.withdraw;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.module.report.withdraw.WithdrawModel;

public class WithdrawPresenter extends MyBasePresenter implements WithdrawContract.Model.ModelCallback {

    @Override
    protected Detachable createView() {
        // requestWithdraw casts the inherited view field to WithdrawModel, so that field must hold
        // one; newModel supplies a WithdrawModel here.
        return newModel();
    }

    public WithdrawPresenter(WithdrawContract.WithdrawView view) {
        super(view);
    }

    protected WithdrawModel newModel() {
        return new WithdrawModel();
    }

    public void requestWithdraw(int rmb) {
        ((WithdrawModel) view).requestWithdraw(rmb, getCommonParams(), this);
    }

    @Override
    public void onWithdrawSuccess(DataNullBean.DataBean bean) {
        // If the view is detached, the result is dropped and the view's loading state is not
        // cleared.
        if (isViewAttached()) {
            ((WithdrawContract.WithdrawView) getMvpView()).showWithdrawSuccess(bean);
        }
    }

    @Override
    public void onWithdrawError(String message) {
        // Errors reach the view through showWithdrawError, which ends loading and shows
        // the message.
        if (isViewAttached()) {
            ((WithdrawContract.WithdrawView) getMvpView()).showWithdrawError(message);
        }
    }

    @Override
    public void onCodeError(int code, String message) {
        // Code errors go to the inherited onError rather than to showWithdrawError.
        onError(code, message);
    }
}
