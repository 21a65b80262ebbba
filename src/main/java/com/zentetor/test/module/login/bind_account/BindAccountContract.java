/*
 * Declares the callbacks for binding a phone to a third-party account: the model reports success
 * with user data, or an error message, to its presenter-side callback.
 */
package com.zentetor.test.module.login.bind_account;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.PersonBean;

public class BindAccountContract {

    public interface BindAccountPresenterContract {
        interface BindAccountPresenterView extends BaseCallback {
            void onBindSuccess(PersonBean.DataBean data);

            void onBindError(String msg);
        }
    }
    public interface BindAccountView extends MvpView {

    }
}
