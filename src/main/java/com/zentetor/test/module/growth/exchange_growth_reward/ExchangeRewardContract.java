/*
 * Contract for redeeming a growth reward: the model reports through Callback, and the presenter
 * turns those calls into the View's showSuccess and showError.
 */
package com.zentetor.test.module.growth.exchange_growth_reward;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;

public class ExchangeRewardContract {
    public interface View extends MvpView {

        void showSuccess();

        void showError(String msg);
    }
    public interface Model{

        /**
         * Coded server errors arrive through BaseCallback's onError(int, String), not through this
         * single-argument onError.
         */
        interface Callback extends BaseCallback {


            void onSuccess();

            void onError(String msg);
        }
    }
}
