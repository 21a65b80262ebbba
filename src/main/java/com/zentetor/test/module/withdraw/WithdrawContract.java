package com.zentetor.test.module.withdraw;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class WithdrawContract {

    /**
     * onWalletData signals a successful withdrawal, and requestDownloadPermission carries a
     * failure message.
     */
    interface WithdrawView extends MvpView {
        void onWalletData(DataNullBean.DataBean data);
        void requestDownloadPermission(String message);
    }

    public interface Model {
        /**
         * Model-side callbacks. WithdrawPresenter forwards them to WithdrawView.
         */
        interface ModelCallback extends BaseCallback {
            void onWithdrawSuccess(DataNullBean.DataBean data);
            void onWithdrawError(String message);
        }
    }
}
