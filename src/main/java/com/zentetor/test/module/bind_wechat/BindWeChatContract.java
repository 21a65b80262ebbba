/*
 * Groups the interfaces of the bind flow: the model reports to the presenter through onSuccess or
 * onError, and the presenter forwards each result to the view.
 */
package com.zentetor.test.module.bind_wechat;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;

public class BindWeChatContract {

    /**
     * On failure, showBindError receives the error message.
     */
    interface BindWeChatView extends MvpView {
        void onSuccess();
        void showBindError(String message);
    }

    interface BindWeChatPresenterContract{

        interface BindWeChatPresenterCallbacks extends BaseCallback{
            void onSuccess();

            void onError(String message);
        }
    }
}
