/*
 * Connects OngoingFragment to OngoingModel. createView returns the model, which getView later
 * returns, and the presenter itself is the list callback. As a result, page results and load
 * errors reach the fragment only while a view is attached.
 */
package com.zentetor.test.module.task.self_ongoing;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.TryTaskBean;

/**
 * desc: 正在进行的任务
 */
public class OngoingPresenter extends MyBasePresenter implements OngoingContract.ModelContract.TaskListCallback {

    @Override
    protected Detachable createView() {
        return createModel();
    }

    public OngoingPresenter(OngoingContract.OngoingView ongoingView) {
        super(ongoingView);
    }

    protected OngoingModel createModel() {
        return new OngoingModel();
    }

    @Override
    public void onTasksLoaded(final TryTaskBean.DataBean data) {
        if (isViewAttached()) {
            ((OngoingContract.OngoingView)  getMvpView()).onTaskLoaded(data);
        }
    }

    /**
     * Server error codes go to the base class's onError handling.
     */
    @Override
    public void onErrorCode(int code, String msg) {
        onError(code, msg);
    }

    @Override
    public void onLoadError(String msg) {
        if (isViewAttached()) {
            ((OngoingContract.OngoingView)  getMvpView()).showError(msg);
        }
    }

    /**
     * Adds the base class's common parameters; results come back to this object's callback
     * methods.
     */
    public void loadPage(int pageId) {
        ((OngoingModel) getView()).fetchGoingTasks(pageId, getCommonParams(), this);
    }

    /**
     * The fragment's callback is handed straight to the model, so give-up results skip this
     * presenter and its attached-view check.
     */
    public void giveUpTask(int task_id, OngoingContract.ModelContract.GiveUpCallback callback) {
        ((OngoingModel) getView()).giveUpTask(task_id, getCommonParams(), callback);
    }


}
