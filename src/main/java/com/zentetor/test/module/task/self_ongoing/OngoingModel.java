/*
 * Builds signed parameter maps and calls the server for two actions: fetching a page of the user's
 * ongoing tasks and giving up a task. Each request copies the presenter's common parameters, adds
 * the stored user id and the action's fields, signs the map with SHA-1 and stores the signature
 * under token. A response with code 1 goes to the success callback; any other code goes to
 * onErrorCode.
 */
package com.zentetor.test.module.task.self_ongoing;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.TryTaskBean;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *  desc: 进行中的任务
 *
 */
public class OngoingModel extends DefaultDetachable
        implements OngoingContract.ModelContract {

    /**
     * Page size is fixed at 10, so page n asks for the n-th block of ten tasks. The timestamp is
     * added before signing, so the token covers it.
     */
    public void fetchGoingTasks(int page, Map<String, Object> bParams, final OngoingContract.ModelContract.TaskListCallback callback) {
        final String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> pms = new HashMap<>(13);
        pms.putAll(bParams);
        pms.put("page_num", page);
        pms.put("page_size", 10);
        pms.put("user_id", MmkvStore.getInt("USER_ID"));
        pms.put("timestamp", timestamp);
        // Signing must come after every other field is in the map and before token is added, so
        // token is not part of what is signed.
        String signString = SignUtil.signSha1(pms);
        pms.put("token", signString);

        RequestManager.getInstance().request("getGoingTaskList", pms, new ResultCallback<TryTaskBean>() {


            @Override
            public void onSuccess(TryTaskBean tryTaskBean) {
                if (callback != null) {
                    switch (tryTaskBean.getCode()) {
                        case 1:
                            callback.onTasksLoaded(tryTaskBean.getData());
                            break;
                        default:
                            callback.onErrorCode(tryTaskBean.getCode(), tryTaskBean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures reach the presenter through onLoadError, kept apart from
                // server error codes.
                if (callback != null) {
                    callback.onLoadError(errorMsg);
                }
            }
        });
    }


    /**
     * Unlike the list request, no timestamp or paging fields are added before signing.
     */
    public void giveUpTask(int taskId, Map<String, Object> bParams, final OngoingContract.ModelContract.GiveUpCallback callback) {
        Map<String, Object> pms = new HashMap<>(13);
        pms.putAll(bParams);
        pms.put("user_id", MmkvStore.getInt("USER_ID"));
        pms.put("task_id", taskId);
        String signString = SignUtil.signSha1(pms);
        pms.put("token", signString);

        RequestManager.getInstance().request("task/giveUp", pms, new ResultCallback<TryTaskBean>() {

            @Override
            public void onSuccess(TryTaskBean tryTaskBean) {
                if (callback != null) {
                    switch (tryTaskBean.getCode()) {
                        case 1:
                            callback.onGiveUpSuccess(tryTaskBean.getData());
                            break;
                        default:
                            callback.onErrorCode(tryTaskBean.getCode(), tryTaskBean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    public void detach() {
        super.detach();
    }

}
