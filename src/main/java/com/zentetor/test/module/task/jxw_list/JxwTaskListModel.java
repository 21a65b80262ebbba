/*
 * Fetches one page of tasks over Retrofit and RxJava and forwards the parsed bean to the callback
 * set by the latest fetchTasks call. The mine flag picks between two relative paths that share the
 * same query. onDetach clears the callback and disposes the subscription, so no result reaches a
 * detached presenter.
 */
package com.zentetor.test.module.task.jxw_list;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.http.retrofit.RetrofitHelper;
import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.common_server.api.ApiService;
import com.zentetor.common_server.bean.JxwTaskListBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 聚享玩任务的数据层：可领取列表（fetchJxwTaskList）或我的任务（fetchJxwTasks），带注册所得的 utoken
 */
public class JxwTaskListModel extends AbstractDetachable {

    private ResultCallback<JxwTaskListBean> callback;
    private Disposable disposable;

    public void fetchTasks(boolean mine, int page, ResultCallback<JxwTaskListBean> callback) {
        this.callback = callback;
        // The query carries the stored JXW_UTOKEN value and the page number, e.g. page 2 ends the
        // query with page_num=2.
        String query = "?utoken=" + MmkvStore.getString("JXW_UTOKEN") + "&page_num=" + page;
        ApiService api = RetrofitHelper.create(ApiService.class);
        // mine true requests the user's own tasks and false the claimable list; both paths get the
        // same query string.
        disposable = RetrofitHelper.subscribe(mine ? api.fetchJxwTasks("jxw/tasks" + query)
                        : api.fetchJxwTaskList("jxw/taskList" + query),
                new DisposableObserver<JxwTaskListBean>() {
                    @Override
                    public void onNext(JxwTaskListBean bean) {
                        // Reads the field rather than the parameter, so a callback already cleared
                        // by onDetach is skipped.
                        if (JxwTaskListModel.this.callback != null) {
                            JxwTaskListModel.this.callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (JxwTaskListModel.this.callback != null) {
                            // Only the throwable's message reaches the presenter.
                            JxwTaskListModel.this.callback.onFailure(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDetach() {
        callback = null;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
