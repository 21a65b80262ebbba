/*
 * Loads one page of sub-tasks from the "slaveDetails" endpoint and reports the result to a
 * LoadCallback. loadSubTasks stores the presenter, builds a signed parameter map and sends it. The
 * reply handler reads the stored field, so detach, which nulls it, drops late replies. Code 1
 * delivers the page data, any other code goes to onResponseError with the server message, and a
 * transport failure goes to onLoadFailed.
 */
package com.zentetor.module_task.detail.normal.common_mvp;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListContract.SubTaskModel;

import java.util.HashMap;
import java.util.Map;

public class SubTaskListModel extends DefaultDetachable implements SubTaskModel {
    private static final String TAG = SubTaskListModel.class.getSimpleName();

    private SubTaskCallback callback;
    /**
     * Replaced on every load, so overlapping loads all report to the latest presenter.
     */
    private LoadCallback presenter;

    public void loadSubTasks(int taskId, final String type
            , int pageNum, Map<String, Object> commonParams
            , LoadCallback presenter) {
        this.presenter = presenter;

        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(19);
        // Common parameters go in first, so the fixed keys below override any common key of the
        // same name. FinishTaskModel merges in the opposite order.
        params.putAll(commonParams);
        params.put("task_id", taskId);
        params.put("type", type);
        params.put("page_num", pageNum);
        // The page size is fixed at 10; pageNum selects which page is returned.
        params.put("page_size", 10);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timeStamp);
        // The token is computed last and signs every entry present, including the timestamp, so
        // nothing may be added to the map after it.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("slaveDetails", params, new ResultCallback<SubTaskListBean>() {
            @Override
            public void onSuccess(SubTaskListBean data) {
                if (SubTaskListModel.this.presenter != null) {
                    switch (data.getCode()) {
                        case 1:
                            SubTaskListModel.this.presenter.onSubTasksLoaded(data.getData());
                            break;
                        default:
                            SubTaskListModel.this.presenter.onResponseError(data.getCode(), data.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (SubTaskListModel.this.presenter != null) {
                    SubTaskListModel.this.presenter.onLoadFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        presenter = null;
        callback = null;
    }


}
