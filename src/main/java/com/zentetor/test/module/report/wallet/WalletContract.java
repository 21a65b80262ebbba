package com.zentetor.test.module.report.wallet;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.WalletBean;

public class WalletContract {
    public interface View2 extends MvpView {

        /**
         * 返回钱包数据
         *
         * @param resp
         */
        void showWallet(WalletBean.DataBean resp);
    }

    public interface Presenter {
        interface Callback2 extends BaseCallback {
            void onWalletData(WalletBean.DataBean resp);

            void onError(String errorMessage);
        }
    }
}
