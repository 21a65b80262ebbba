package com.zentetor.test.module.report.withdrawbanner;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.WithdrawRecordBanner;

public class WithdrawBannerContract {
    public interface View2 extends MvpView {

        /**
         * 返回提现记录横幅
         *
         * @param resp
         */
        void showWithdrawBanner(WithdrawRecordBanner.DataBean resp);

        void showError(String msg);
    }

    public interface Presenter {
        interface Callback2 extends BaseCallback {
            void onBannerData(WithdrawRecordBanner.DataBean resp);

            void onError(String errorMessage);
        }
    }
}
