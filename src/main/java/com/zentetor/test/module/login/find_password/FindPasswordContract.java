/*
 * Declares the callbacks for a password reset: the model reports through Callback2, with success
 * data or a failure message plus the BaseCallback methods, and the presenter reports to View2.
 */
package com.zentetor.test.module.login.find_password;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

/**
 * 修改密码的 CONTRACT
 */
public class FindPasswordContract {
     interface Model {
        interface Callback2 extends BaseCallback {
            void onSuccess(DataNullBean.DataBean result);

            void onFailure(String errorMsg);
        }
    }

     interface View2 extends MvpView {
        void onResetSuccess(DataNullBean.DataBean data);

        void showError(String errorMsg);
    }
}
