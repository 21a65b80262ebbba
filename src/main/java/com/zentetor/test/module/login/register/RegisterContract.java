/*
 * Declares the register MVP contract: RegisterModelImpl reports results through RegisterCallback,
 * which RegisterPresenter implements, and the presenter forwards them to a RegisterView, which
 * RegisterActivity implements.
 */
package com.zentetor.test.module.login.register;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class RegisterContract {
    interface RegisterModel { // Model层定义

        /**
         * onServerError comes from BaseCallback; the model calls it for any response code other
         * than 1.
         */
        interface RegisterCallback extends BaseCallback {
            void onSuccess(DataNullBean.DataBean dataBean);

            void onFailure(String msg);

        }
    }

    interface RegisterView extends MvpView {

        /**
         * 注册成功
         *
         * @param dataBean
         */
        void onRegisterSuccess(DataNullBean.DataBean dataBean);

        /**
         * 注册失败
         *
         * @param msg
         */
        void onRegisterError(String msg);
    }
}
