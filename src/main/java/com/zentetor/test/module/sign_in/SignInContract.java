/*
 * Declares the callbacks SignInModel uses to report the list load and the sign-in click
 * separately, and the view methods that show each result or error.
 */
package com.zentetor.test.module.sign_in;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.ClickSignInBean;
import com.zentetor.common_server.bean.SignInDataBean;

public class SignInContract {
    /**
     * Both callbacks extend BaseCallback, so an implementer must also handle its members, such as
     * onCodeError in SignInPresenter.
     */
    interface ModelCallbacks {
        interface ListCallback extends BaseCallback {
            /**
             * Delivers the sign-in list; ClickCallback's onClickSuccess delivers the click
             * result.
             */
            void onListSuccess(SignInDataBean.DataBean data);

            void onListFailed(String errorMessage);
        }

        interface ClickCallback extends BaseCallback {
            void onClickSuccess(ClickSignInBean.DataBean data);

            void onClickFailed(String errorMessage);
        }
    }

    /**
     * List and click outcomes have their own show and error methods, so a click error and a list
     * error can be shown differently.
     */
    interface SignInView extends MvpView {
        void showListResult(SignInDataBean.DataBean data);

        void showListError(String message);

        void showClickResult(ClickSignInBean.DataBean data);

        void showClickError(String message);
    }
}
