/*
 * Defines the two callback layers of auto-login: the model reports each result to a presenter
 * callback, and the presenter turns it into a call on the screen view.
 */
package com.zentetor.test.module.login.auto_login;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.PersonBean;

public class AutoLoginContract {

    /**
     * Each server outcome has its own callback: success with user data, an error message, or an
     * expired session.
     */
    interface AutoLoginPresenterContract {
        interface AutoLoginPresenterView extends BaseCallback {
            void onLoginSuccess(PersonBean.DataBean dataBean);

            void onLoginError(String msg);

            void onSessionExpired();
        }
    }

    public interface AutoLoginView extends MvpView {
        void showUserInfo(PersonBean.DataBean dataBean);

        void showLoginError(String msg);

        void showSessionExpired();
    }
}
