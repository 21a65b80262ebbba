/*
 * Contract for fast registration: the model returns a JxwRegisterBean.DataBean or an error message
 * through Callback. JxwRegisterViewModel implements Callback, and since View declares nothing,
 * results reach the screen through that view model's live data.
 */
package com.zentetor.test.module.jxw.register;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.JxwRegisterBean;

/**
 * 快速注册
 */
public class JxwRegisterContract {

    public interface View extends MvpView{

    }
    public interface Model{

        interface Callback extends BaseCallback {

            void onSuccess(JxwRegisterBean.DataBean data);

            void onError(String msg);
        }
    }
}
