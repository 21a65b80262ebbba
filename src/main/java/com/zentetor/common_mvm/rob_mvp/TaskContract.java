/*
 * Declares the screen side and the repository-callback side of the grab-task flow. TaskView is
 * implemented by the screen and receives loaded task data; Views.ResultView is implemented by the
 * presenter, with BaseCallback supplying onRequestError for server error codes.
 */
package com.zentetor.common_mvm.rob_mvp;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.TaskDetailBean;

/**
 * <p>描述：契约类</p>
 */
public class TaskContract {

    /** 添加安装类型的抢单任务View层契约 */
    public interface TaskView extends MvpView {

        void onTaskLoaded(TaskDetailBean.DataBean dateBean);
    }

    /** 任务信息仓库层契约 */
    interface Views {
        interface ResultView extends BaseCallback {

            void onTaskLoaded(TaskDetailBean.DataBean dateBean);

            void onTaskError(String msg);
        }
    }

}
