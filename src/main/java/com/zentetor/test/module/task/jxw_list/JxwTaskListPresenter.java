/*
 * Turns model results into view calls. A bean with code 1 hands its data to the view, any other
 * code goes to the base class onError with the server message, and a failed request reaches
 * showError. Both view calls are skipped once the view is detached.
 */
package com.zentetor.test.module.task.jxw_list;

import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.base.MvpView;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.JxwTaskListBean;

/**
 * 聚享玩任务列表：code 1 交给视图，其余 code 走 onError，请求失败走 showError
 */
public class JxwTaskListPresenter extends MyBasePresenter {

    public interface JxwTaskView extends MvpView {

        void onTasksLoaded(JxwTaskListBean.DataBean data);

        void showError(String msg);
    }

    public JxwTaskListPresenter(JxwTaskView view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        // The model returned here is what loadPage gets back through getView and casts.
        return new JxwTaskListModel();
    }

    public void loadPage(boolean mine, int page) {
        ((JxwTaskListModel) getView()).fetchTasks(mine, page, new ResultCallback<JxwTaskListBean>() {
            @Override
            public void onSuccess(JxwTaskListBean bean) {
                // The code is checked before attachment, so onError runs even when the view is
                // gone.
                if (bean.getCode() != 1) {
                    onError(bean.getCode(), bean.getMessage());
                } else if (isViewAttached()) {
                    ((JxwTaskView) getMvpView()).onTasksLoaded(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    ((JxwTaskView) getMvpView()).showError(errorMsg);
                }
            }
        });
    }
}
