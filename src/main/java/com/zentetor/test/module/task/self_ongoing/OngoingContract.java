/*
 * Declares the callback interfaces that link the ongoing-task model and presenter, and the view
 * interface the presenter drives. The model reports page loads through TaskListCallback and
 * give-up results through GiveUpCallback, and the presenter passes loaded data and load errors on
 * to OngoingView.
 */
package com.zentetor.test.module.task.self_ongoing;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.TryTaskBean;

/**
 * desc: 进行中的任务
 */
public class OngoingContract {
    interface ModelContract {

        interface GiveUpCallback extends BaseCallback {
            //  放弃任务成功回调
            void onGiveUpSuccess(TryTaskBean.DataBean dataBean);
        }

        /**
         * Implemented by OngoingPresenter; onLoadError carries transport failures, while server
         * error codes arrive through onErrorCode inherited from BaseCallback.
         */
        interface TaskListCallback extends BaseCallback {
            /**
             * 加载完成
             *
             * @param data
             */
            void onTasksLoaded(TryTaskBean.DataBean data);

            /**
             * 加载错误
             *
             * @param msg
             */
            void onLoadError(String msg);
        }
    }

    public interface OngoingView extends MvpView {

        void showError(String msg);

        void onTaskLoaded(TryTaskBean.DataBean data);

    }
}
