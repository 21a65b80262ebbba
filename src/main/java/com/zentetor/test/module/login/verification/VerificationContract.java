/*
 * Declares the SMS-code contract: VerificationModelImpl reports through VerificationCallback,
 * which VerificationPresenter implements, and the presenter notifies a VerificationView.
 */
package com.zentetor.test.module.login.verification;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

/**
 * Desc: 发送手机验证码契约类
 */
public class VerificationContract {
    interface VerificationModel { // Model层定义

        /**
         * onServerError comes from BaseCallback and receives any response code other than 1.
         */
        interface VerificationCallback extends BaseCallback {
            void onSuccess(DataNullBean.DataBean dataBean);

            void onFailure(String msg);
        }
    }

    public interface VerificationView extends MvpView { // View接口
        void onCodeSendError(String msg);

        /**
         * 验证码发送成功
         */
        void onCodeSent();

    }
}
