/*
 * Declares the callbacks between the login layers: View2 is what the activity implements to learn
 * the outcome, and Model.ModelCallback is what the model calls, with onAccountNotBound used for
 * third-party logins that lack a bound account.
 */
package com.zentetor.test.module.login.login;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.PersonBean;

public class LoginContract {

    public interface View2 extends MvpView {
        void onLoginSuccess(PersonBean.DataBean data);//登录成功

        void onLoginError(String errorInfo);

        void onNeedBindAccount();//当前用户需要绑定账户
    }


    public interface Model {
        interface ModelCallback extends BaseCallback {
            void onLoginSuccess(PersonBean.DataBean data);

            void onLoginError(String error);

            void onAccountNotBound();//第三方登录账号没有绑定账号

        }

    }
}
