/*
 * Drives the grab-task action for a screen. The base class's createView slot is filled with a
 * TaskRepository, so getView() returns the repository while getAttachedView() returns the screen.
 * robTask sends the request with this presenter as callback, and replies are forwarded to the
 * screen only while it is attached: loaded task data goes on, an error message dismisses loading
 * and is shown as a toast, and other server codes go to the base onError.
 */
package com.zentetor.common_mvm.rob_mvp;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.TaskDetailBean;

/**
 * <p>描述：添加安装类型的抢单任务 - Presenter调度层</p>
 */
public class RobTaskPresenter extends MyBasePresenter<Detachable, Object, TaskContract.TaskView> implements
        TaskContract.Views.ResultView {

    public RobTaskPresenter(TaskContract.TaskView showView) {
        super(showView);
    }

    protected TaskRepository newRepository() {
        return new TaskRepository();
    }

    @Override
    protected Detachable createView() {
        return newRepository();
    }

    /**
     * The cast holds only as long as newRepository returns a TaskRepository.
     */
    public void robTask(int task_type, int task_id, String is_install) {
        ((TaskRepository) getView()).requestRob(task_type, task_id,is_install, getCommonParams(), this);
    }

    @Override
    public void onTaskLoaded(TaskDetailBean.DataBean dateBean) {
        if (isViewAttached()) {
            // Loading is not dismissed here; this method only hands the data to the screen.
            getAttachedView().onTaskLoaded(dateBean);
        }
    }

    @Override
    public void onTaskError(String msg) {
        if (isViewAttached()) {
            getAttachedView().dismissLoading();
            ToastUtil.getInstance().show(msg);
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
