/*
 * Presenter for the sub-task list that drives two models: SubTaskListModel for page loads, and a
 * lazily built FinishTaskModel for reporting an active task as done. It passes itself as the
 * callback to both. Each result is forwarded to the SubTaskView only while a view is attached, and
 * dropped otherwise.
 */
package com.zentetor.module_task.detail.normal.common_mvp;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.detail.finish.FinishTaskContract.FinishModel;
import com.zentetor.module_task.detail.finish.FinishTaskModel;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListContract.SubTaskModel;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListContract.SubTaskView;

public class SubTaskListPresenter extends MyBasePresenter
        implements FinishModel.FinishCallback
        , SubTaskModel.SubTaskCallback,
        SubTaskModel.LoadCallback {

    private FinishTaskModel finishTaskModel;

    /**
     * The base class's createView slot is filled with the SubTaskListModel from createModel, which
     * loadSubTasks later casts back to that type.
     */
    @Override
    protected Detachable createView() {
        return createModel();
    }

    /**
     * Created on the first finish request and reused after that.
     */
    private FinishTaskModel getFinishTaskModel() {
        if (finishTaskModel == null) {
            finishTaskModel = new FinishTaskModel();
        }
        return finishTaskModel;
    }

    public SubTaskListPresenter(SubTaskView view) {
        super(view);
    }

    protected SubTaskListModel createModel() {
        return new SubTaskListModel();
    }

    /**
     * The cast holds only while createView returns a SubTaskListModel.
     */
    public void loadSubTasks(int taskId, final String type, int pageNum) {
        ((SubTaskListModel) getView()).loadSubTasks(taskId, type, pageNum, getCommonParams(), this);
    }

    /**
     * Sends type "active" with no image and no sub-task list, so FinishTaskModel puts the time in
     * active_time and leaves file_name empty.
     */
    public void finishActiveTask(int id, int time) {
        getFinishTaskModel().finishTask("active", id, null, time, null, getCommonParams(), this);
    }

    @Override
    public void onSubTasksLoaded(SubTaskListBean.DataBean data) {
        if (isViewAttached()) {
            ((SubTaskView) getMvpView()).showSubTasks(data);
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        if (isViewAttached()) {
            ((SubTaskView) getMvpView()).showLoadError(errorMsg);
        }
    }

    /**
     * Server error codes from either model end up in the two-argument onError, not in the view's
     * load or finish error methods.
     */
    @Override
    public void onResponseError(int code, String error) {
        onError(code, error);
    }

    @Override
    public void onFinish() {
        if (isViewAttached()) {
            ((SubTaskView) getMvpView()).showFinishSuccess();
        }
    }

    /**
     * Only finish transport failures arrive here; load failures go through onLoadFailed.
     */
    @Override
    public void onError(String errorMsg) {
        if (isViewAttached()) {
            ((SubTaskView) getMvpView()).showFinishError(errorMsg);
        }
    }
}
