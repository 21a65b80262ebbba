/*
 * Loads self-run task pages for a view that fulfils OngoingContract.OngoingView. loadPage passes
 * the page number and the base class common parameters to the model. A code of 1 delivers the data
 * to the view, other codes go to onError with the server msg, and request failures reach showError
 * only while the view is attached.
 */
package com.zentetor.test.module.task.self_list;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.test.module.task.self_ongoing.OngoingContract;

/**
 * desc: 自营任务列表，结果交给 OngoingContract.OngoingView（与进行中列表同一视图契约）
 */
public class SelfTaskListPresenter extends MyBasePresenter {

    public SelfTaskListPresenter(OngoingContract.OngoingView view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        // The model that loadPage gets back through getView and casts.
        return new SelfTaskListModel();
    }

    public void loadPage(int page) {
        ((SelfTaskListModel) getView()).fetchTasks(page, getCommonParams(), new ResultCallback<TryTaskBean>() {
            @Override
            public void onSuccess(TryTaskBean bean) {
                if (bean.getCode() != 1) {
                    // Unlike the two view calls, onError is reached without an isViewAttached
                    // check.
                    onError(bean.getCode(), bean.getMsg());
                } else if (isViewAttached()) {
                    ((OngoingContract.OngoingView) getMvpView()).onTaskLoaded(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    ((OngoingContract.OngoingView) getMvpView()).showError(errorMsg);
                }
            }
        });
    }
}
