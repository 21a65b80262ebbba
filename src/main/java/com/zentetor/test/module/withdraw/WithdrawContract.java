/*
 * Groups the callback interfaces of the withdraw flow: the model reports to WithdrawPresenter
 * through ModelCallback, and the presenter passes each result on to a WithdrawView.
 */
package com.zentetor.test.module.withdraw;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class WithdrawContract {

    /**
     * showWithdrawSuccess signals a successful withdrawal, and showWithdrawError carries a
     * failure message.
     */
    interface WithdrawView extends MvpView {
        void showWithdrawSuccess(DataNullBean.DataBean data);
        void showWithdrawError(String message);
    }

    public interface Model {
        /**
         * Extends BaseCallback, whose onCodeError WithdrawPresenter handles by forwarding to
         * onError.
         */
        interface ModelCallback extends BaseCallback {
            void onWithdrawSuccess(DataNullBean.DataBean data);
            void onWithdrawError(String message);
        }
    }
}
