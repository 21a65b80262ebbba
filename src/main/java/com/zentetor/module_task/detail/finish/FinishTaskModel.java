/*
 * Submits a "finishTask" completion request and routes the outcome to a FinishCallback. finishTask
 * stores the callback in a field, has buildParams assemble a signed parameter map, and hands that
 * map to RequestManager. The reply handler reads the field, not the argument, so detach, which
 * nulls the field, silences any reply still in flight. A server code of 1 maps to onFinish, any
 * other code to onResponseError with the server message, and a transport failure to onError.
 */
package com.zentetor.module_task.detail.finish;

import android.util.Base64;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.google.gson.Gson;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.SubTaskListBean.SlaveTaskUserInfoBean;
import com.zentetor.module_task.detail.finish.FinishTaskContract.FinishModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishTaskModel extends DefaultDetachable implements FinishModel {
    private static final String TAG = FinishTaskModel.class.getSimpleName();

    /**
     * Replaced on each finishTask call, so if a second call starts before the first replies, both
     * replies go to the newer callback.
     */
    private FinishCallback callback;

    public void finishTask(final String type, int taskSlaveId
            , String image, int onlineTime
            , List<SlaveTaskUserInfoBean> list
            , Map<String, Object> commonParams
            , FinishCallback callback) {
        this.callback = callback;
        Map<String, Object> params = buildParams(type, taskSlaveId, image, onlineTime, list, commonParams);
        RequestManager.getInstance().request("finishTask", params, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean data) {
                if (FinishTaskModel.this.callback != null) {
                    // Only code 1 counts as finished; every other code, including unexpected ones,
                    // takes the default branch.
                    switch (data.getCode()) {
                        case 1:
                            FinishTaskModel.this.callback.onFinish();
                            break;
                        default:
                            FinishTaskModel.this.callback.onResponseError(data.getCode(), data.getMsg());
                            break;
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (FinishTaskModel.this.callback != null) {
                    FinishTaskModel.this.callback.onError(errorMsg);
                }
            }
        });
    }

    private Map<String, Object> buildParams(String type, int taskSlaveId
            , String image, int onlineTime
            , List<SlaveTaskUserInfoBean> list
            , Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(14);
        map.put("user_id", MmkvStore.getInt("USER_ID"));
        map.put("task_slave_id", taskSlaveId);
        map.put("type", type);
        // type must be non-null because equals is called on it. For "screenshot" the image name is
        // sent and active_time is left empty. Any other type, such as the presenter's "active",
        // sends the online time and an empty file_name.
        if (type.equals("screenshot")) {
            map.put("active_time", "");
            map.put("file_name", image);
        } else {
            map.put("active_time", onlineTime);
            map.put("file_name", "");
        }
        // The sub-task list is serialized to JSON and Base64-encoded. Gson writes a null list as
        // the text "null", so a null list is still sent as an encoded value.
        map.put("slave_task_from_array", Base64.encodeToString(new Gson().toJson(list).getBytes(), Base64.DEFAULT));
        // Common parameters are merged after the fixed keys, so a common key with the same name
        // overrides them.
        map.putAll(params);
        // The timestamp goes in before signing so the token covers it. The token must stay the
        // last entry, because it signs whatever the map holds at that moment.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("token", SignUtil.signSha1(map));

        return map;
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
