/*
 * Sends a grab-task request to the "robNormalTask" endpoint and routes the reply to a ResultView.
 * requestRob stores the caller as the callback, builds a parameter map with a timestamp and the
 * stored user id, signs it and fires the request. Code 1 delivers task data, code 552 and
 * transport failures deliver a message through onTaskError, and any other code goes to
 * onRequestError. detach clears the stored callback so late replies are dropped.
 */
package com.zentetor.common_mvm.rob_mvp;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.TaskDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述： 添加安装类型的抢单任务 - 仓库层</p>
 */
public class TaskRepository extends DefaultDetachable implements TaskContract.Views {

    private TaskContract.Views.ResultView resultView;

    public void requestRob(int task_type, int task_id, String is_install, Map<String, Object> params, TaskContract.Views.ResultView view) {
        this.resultView = view;
        // The timestamp is taken in milliseconds at call time, so two calls produce different maps
        // and different signatures.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>(17);
        map.putAll(params);
        map.put("task_type", task_type);
        map.put("task_id", task_id);
        map.put("is_install", is_install);
        map.put("timestamp", timestamp);
        // The user id is read here from MmkvStore under "USER_ID" rather than passed in.
        map.put("user_id", MmkvStore.getInt("USER_ID"));
        // Signed after every other key is added, so the token covers the timestamp and user id as
        // well.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("robNormalTask", map, new ResultCallback<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean dateBean) {
                if (resultView != null) {
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onTaskLoaded(dateBean.getData());
                            break;
                        // Code 552 is reported with the server's message through onTaskError, the
                        // same path as a transport failure, instead of through onRequestError.
                        case 552:
                            resultView.onTaskError(dateBean.getMessage());
                            break;
                        default:
                            resultView.onRequestError(dateBean.getCode(), dateBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (resultView != null) {
                    resultView.onTaskError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.resultView = null;
    }
}
