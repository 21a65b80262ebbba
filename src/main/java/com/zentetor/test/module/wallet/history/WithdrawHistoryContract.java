/*
 * Declares how the withdraw history presenter drives the screen, and how the model reports a page
 * of history or a failure back to the presenter.
 */
package com.zentetor.test.module.wallet.history;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.WithdrawHistoryBean;

public class WithdrawHistoryContract {
    public interface WithdrawHistoryView extends MvpView {

        void showHistory(WithdrawHistoryBean.DataBean data);

        void showError(String msg);
    }

    interface WithdrawHistoryCallbacks {
        interface WithdrawHistoryCallback extends BaseCallback {

            void onHistorySuccess(WithdrawHistoryBean.DataBean data);

            void onHistoryError(String msg);
        }
    }
}
