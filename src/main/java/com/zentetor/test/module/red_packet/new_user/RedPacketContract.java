/*
 * Declares the callbacks the model uses to report the reward request's outcome, and the view
 * operations the presenter calls back into.
 */
package com.zentetor.test.module.red_packet.new_user;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

/**
 * 未完善资料红包弹窗的contract
 */
public class RedPacketContract {

    interface Model {
        /**
         * onRewardSuccess is used only for response code 1; other codes arrive through the
         * inherited error-code callback.
         */
        interface Callback2 extends BaseCallback {
            void onRewardSuccess(DataNullBean.DataBean dataBean);
            void onRewardFailure(String msg);
        }
    }

    public interface View2 extends MvpView {
        void showError(String msg);
        void showReward();
    }

}
