/*
 * Defines the model-to-presenter callback for a red packet request and the popup view that shows
 * its result or error.
 */
package com.zentetor.test.module.red_packet.maa;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MAARedPacketBean;

public class MAARedPacketContract {

    interface MAARedPacketCallbacks{
        /**
         * Codes other than 1 arrive through onFailed from BaseCallback.
         */
        interface MAARedPacketCallback extends BaseCallback {

            void onSuccess(MAARedPacketBean.DataBean model);

            void onError(String errorMsg);
        }
    }

    public interface MAARedPacketPopView extends MvpView {
        void showResult(MAARedPacketBean.DataBean model);

        void showError(String error);
    }
}
