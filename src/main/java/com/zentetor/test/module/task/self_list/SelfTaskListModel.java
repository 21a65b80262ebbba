/*
 * Requests one page of try-out tasks through the shared RequestManager under the name
 * getTryTaskList. The parameters merge the presenter's common ones with paging, the user id and a
 * timestamp, and a signature over all of them is added last. The latest callback is kept in a
 * field that detach clears.
 */
package com.zentetor.test.module.task.self_list;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.TryTaskBean;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 自营任务列表（可领取的试玩任务），请求 getTryTaskList
 */
public class SelfTaskListModel extends DefaultDetachable {

    private ResultCallback<TryTaskBean> callback;

    public void fetchTasks(int page, Map<String, Object> bParams, ResultCallback<TryTaskBean> callback) {
        this.callback = callback;
        Map<String, Object> pms = new HashMap<>(13);
        // Common parameters go in first, so page_num, page_size, user_id and timestamp set after
        // them win on a key clash.
        pms.putAll(bParams);
        pms.put("page_num", page);
        // Each page holds 10 tasks.
        pms.put("page_size", 10);
        pms.put("user_id", MmkvStore.getInt("USER_ID"));
        pms.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // Signed after every other key is in place; token is put after signSha1 returns, so it is
        // not part of what is signed.
        pms.put("token", SignUtil.signSha1(pms));
        RequestManager.getInstance().request("getTryTaskList", pms, new ResultCallback<TryTaskBean>() {
            @Override
            public void onSuccess(TryTaskBean bean) {
                // Reads the field, so a response arriving after detach is dropped.
                if (SelfTaskListModel.this.callback != null) {
                    SelfTaskListModel.this.callback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (SelfTaskListModel.this.callback != null) {
                    SelfTaskListModel.this.callback.onFailure(errorMsg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Clearing the callback makes later responses reach no one.
        callback = null;
    }
}
