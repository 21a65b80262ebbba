/*
 * Declares the two sides of the version check: UpdateView is what the presenter drives on screen,
 * and UpdateCallback is how the model reports a server answer back to the presenter.
 */
package com.zentetor.test.module.update;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;

public class CheckUpdateContract {
    public interface UpdateView extends MvpView {

        void showUpdateDialog(boolean isForce, String describe, String downloadUrl);

        void showError(String msg);

        void showNoUpdate();
    }

    /**
     * Package-private holder, so only classes in this package can implement the model-to-presenter
     * callback.
     */
    interface UpdateCallbacks {
        /**
         * 返回结果
         */
        interface UpdateCallback extends BaseCallback {
            /**
             * 有新版本
             */
            void onUpdateAvailable(boolean isForce, String describe, String downloadUrl);

            /**
             * 没有新版本
             */
            void onNoUpdate();

            /**
             * 版本信息请求失败
             */
            void onUpdateError(String msg);
        }
    }
}
