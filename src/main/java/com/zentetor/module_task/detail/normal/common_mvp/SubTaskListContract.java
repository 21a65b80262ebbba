/*
 * Groups the contracts for the sub-task list: the view receives loaded pages, load errors and
 * finish results, and the model reports loads through LoadCallback.
 */
package com.zentetor.module_task.detail.normal.common_mvp;

import com.example.fansonlib.base.MvpView;
import com.zentetor.common_server.bean.SubTaskListBean;

public class SubTaskListContract {
    public interface SubTaskView extends MvpView {
        void showSubTasks(SubTaskListBean.DataBean bean);
        void showLoadError(String message);
        void showFinishSuccess();
        void showFinishError(String message);
    }

    public interface SubTaskModel {
        /**
         * Adds no methods beyond those of BaseCallback.
         */
        interface SubTaskCallback extends com.solvotec.lib_common.callback.BaseCallback {
        }

        interface LoadCallback extends com.solvotec.lib_common.callback.BaseCallback {
            void onSubTasksLoaded(SubTaskListBean.DataBean bean);
            void onLoadFailed(String errorMsg);
        }
    }
}
